/*
 * Gson target for a subject-list reply: a status flag and the "result" array of SubjectsResult
 * rows, both read back through plain getters.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectsResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<SubjectsResult> subjectsResults;

    public boolean getStatus() {
        return status;
    }

    public List<SubjectsResult> getSubjectsResults() {
        return subjectsResults;
    }
}
