/*
 * Gson model of summary totals: a double score and an int avg_time, each 0 when absent.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class PracticeSummeryResult {
    @SerializedName("score")
    public double score;
    @SerializedName("avg_time")
    public int avg_time;

    public double getScore() {
        return score;
    }

    public int getAvg_time() {
        return avg_time;
    }
}
