/*
 * Gson target for the list of today's tests. The "result" array is parsed into TodayExamList
 * entries, not the subclass TExamListResult.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TExamListResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<TodayExamList> tExamListResults;

    public boolean isStatus() {
        return status;
    }

    public List<TodayExamList> gettExamListResults() {
        return tExamListResults;
    }
}
