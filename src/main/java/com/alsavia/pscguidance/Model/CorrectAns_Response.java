package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CorrectAns_Response {
    @SerializedName("status")
    public boolean status;
    /**
     * Despite the field name wrongAns_results, it holds CorrectAns_Result items read from
     * "result".
     */
    @SerializedName("result")
    public List<CorrectAns_Result> wrongAns_results;

    public CorrectAns_Response() {
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<CorrectAns_Result> getWrongAns_results() {
        return wrongAns_results;
    }

    public void setWrongAns_results(List<CorrectAns_Result> wrongAns_results) {
        this.wrongAns_results = wrongAns_results;
    }
}
