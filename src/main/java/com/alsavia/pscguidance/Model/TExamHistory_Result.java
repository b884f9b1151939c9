/*
 * The summary of one sitting of a test: correct, wrong and unanswered counts, a score and two time
 * values. The score is a double so fractional marks survive parsing, while both times are whole
 * ints.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class TExamHistory_Result {
    @SerializedName("correct")
    public int correct;
    @SerializedName("wrong")
    public int wrong;
    @SerializedName("unanswered")
    public int unanswered;
    @SerializedName("score")
    public double score;
    @SerializedName("avg_time")
    public int avg_time;
    @SerializedName("total_time")
    public int total_time;

    public int getCorrect() {
        return correct;
    }

    public int getWrong() {
        return wrong;
    }

    public int getUnanswered() {
        return unanswered;
    }

    public double getScore() {
        return score;
    }

    public int getAvg_time() {
        return avg_time;
    }

    public int getTotal_time() {
        return total_time;
    }
}
