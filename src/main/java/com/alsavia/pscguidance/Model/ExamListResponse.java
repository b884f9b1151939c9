/*
 * Wraps an exam-list reply, with Gson filling status and the "result" list of ExamListResult. Only
 * getters are provided.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamListResponse {
    @SerializedName("status")
    public boolean status;

    @SerializedName("result")
    public List<ExamListResult>examListResults;

    public boolean isStatus() {
        return status;
    }

    public List<ExamListResult> getExamListResults() {
        return examListResults;
    }

}
