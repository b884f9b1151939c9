/*
 * Per-subject figures of a finished test: question, correct, skipped and wrong counts, a
 * fractional mark, a time and p_status. All of these come from the keys named in the annotations.
 * The single nested subResult field is the only one the class lets a caller replace after parsing.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Subwise_Result {
    @SerializedName("sub_id")
    public int sub_id;
    @SerializedName("subject")
    public String subject;
    @SerializedName("total_qs")
    public int total_qs;
    @SerializedName("correct")
    public int correct;
    @SerializedName("skip")
    public int skip;
    @SerializedName("wrong")
    public int wrong;
    @SerializedName("mark")
    public double mark;
    @SerializedName("time")
    public int time;
    @SerializedName("p_status")
    public int p_status;
    public Subwise_Result subResult;

    public int getSub_id() {
        return sub_id;
    }

    public String getSubject() {
        return subject;
    }

    public int getTotal_qs() {
        return total_qs;
    }

    public int getCorrect() {
        return correct;
    }

    public int getSkip() {
        return skip;
    }

    public int getWrong() {
        return wrong;
    }

    public double getMark() {
        return mark;
    }

    public int getTime() {
        return time;
    }

    public int getP_status() {
        return p_status;
    }

    public Subwise_Result getSubResult() {
        return subResult;
    }

    public void setSubResult(Subwise_Result subResult) {
        this.subResult = subResult;
    }
}
