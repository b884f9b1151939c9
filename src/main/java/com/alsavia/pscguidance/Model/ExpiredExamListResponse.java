/*
 * Has the same status-plus-"result" shape as the other list replies, but its items are
 * TExamListResult. The accessor names keep the field's leading "t", as gettExamListResults and
 * settExamListResults.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpiredExamListResponse {
    @SerializedName("status")
    public boolean status;

    @SerializedName("result")
    public List<TExamListResult>tExamListResults;

    public List<TExamListResult> gettExamListResults() {
        return tExamListResults;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void settExamListResults(List<TExamListResult> tExamListResults) {
        this.tExamListResults = tExamListResults;
    }
}
