/*
 * Wraps a capsule list reply: a boolean status and the "result" array as CapsuleResult objects.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<CapsuleResult> capsuleResults;

    public CapsuleResponse() {
    }

    /**
     * Named getStatus rather than isStatus, unlike several other response classes here.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<CapsuleResult> getCapsuleResults() {
        return capsuleResults;
    }

    public void setCapsuleResults(List<CapsuleResult> capsuleResults) {
        this.capsuleResults = capsuleResults;
    }
}
