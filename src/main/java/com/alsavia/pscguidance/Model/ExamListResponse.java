package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamListResponse {
    @SerializedName("status")
    public boolean status;

    /**
     * This holds ExamListResult, not the TExamListResult used in ExpiredExamListResponse, despite
     * the shared field name.
     */
    @SerializedName("result")
    public List<ExamListResult>tExamListResults;

    public boolean isStatus() {
        return status;
    }

    public List<ExamListResult> getExamListResults() {
        return tExamListResults;
    }

}
