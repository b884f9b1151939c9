/*
 * Wraps an exam-history reply: Gson sets status from "status" and fills the list from "result"
 * with ExamHistoryDetails_Model items. The list stays null if "result" is absent.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamHistoryResponse {
    @SerializedName("status")
    public boolean status;

    @SerializedName("result")
    public List<ExamHistoryDetails_Model>examHistoryDetails_models;

    public List<ExamHistoryDetails_Model> getExamHistoryDetails_models() {
        return examHistoryDetails_models;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
