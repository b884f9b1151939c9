package com.alsavia.pscguidance.Model;

import c.f.c.a.c_2;

import java.util.List;

public class CapsuleResponse {
    @c_2("status")
    public boolean status;
    @c_2("result")
    public List<CapsuleResult> capsuleResults;

    public CapsuleResponse() {
    }

    /**
     * The getter is named getStatus rather than isStatus, unlike several sibling responses.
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
