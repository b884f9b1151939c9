/*
 * Wraps an answer-review reply: a boolean status and the "result" array as CorrectAns_Result
 * objects, with getters and setters.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CorrectAns_Response {
    @SerializedName("status")
    public boolean status;
    /**
     * Null rather than empty when "result" is missing.
     */
    @SerializedName("result")
    public List<CorrectAns_Result> correctAns_results;

    public CorrectAns_Response() {
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<CorrectAns_Result> getCorrectAns_results() {
        return correctAns_results;
    }

    public void setCorrectAns_results(List<CorrectAns_Result> correctAns_results) {
        this.correctAns_results = correctAns_results;
    }
}
