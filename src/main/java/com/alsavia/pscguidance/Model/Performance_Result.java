/*
 * Gson model with counts as ints and score as a double, so a fractional score such as 12.5
 * survives parsing.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The user's totals over one period and category. */
public class Performance_Result implements Serializable {
    @SerializedName("exams")
    public int exams;
    @SerializedName("total_qs")
    public int total_qs;
    @SerializedName("correct")
    public int correct;
    @SerializedName("wrong")
    public int wrong;
    @SerializedName("unanswered")
    public int unanswered;
    /**
     * 0.0 when score is absent.
     */
    @SerializedName("score")
    public double score;
}
