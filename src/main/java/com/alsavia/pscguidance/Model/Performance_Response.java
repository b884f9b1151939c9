/*
 * Gson model of the performance reply: an overall result object under result and per-parent rows
 * under parentwise, both null when absent.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Performance_Response {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public Performance_Result performance_results;
    @SerializedName("parentwise")
    public List<Performance_ParentWise> performance_parentWises;

    public Performance_Result getPerformance_results() {
        return performance_results;
    }

    public List<Performance_ParentWise> getPerformance_parentWises() {
        return performance_parentWises;
    }
}
