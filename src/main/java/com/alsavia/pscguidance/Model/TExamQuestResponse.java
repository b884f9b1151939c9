/*
 * The reply that carries a test paper: status, a message, the exam id as a string, and the
 * questions under "result" as TExamQuestResult entries.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TExamQuestResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<TExamQuestResult> tExamQuestResults;
    @SerializedName("message")
    public String message;
    @SerializedName("exam_id")
    public String examId;

    public boolean isStatus() {
        return status;
    }

    public List<TExamQuestResult> gettExamQuestResults() {
        return tExamQuestResults;
    }

    public String getMessage() {
        return message;
    }

    public String getExamId() {
        return examId;
    }
}
