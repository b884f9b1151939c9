/*
 * Gson model of a question set reply: the status, the question rows, and two counts,
 * deleted_questions and total_mark, each 0 if missing and read through plain getters.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pq_Questions_Response {
    @SerializedName("status")
    public boolean status;
    /**
     * null, not empty, when result is absent.
     */
    @SerializedName("result")
    public List<Pq_Questions_Result> pq_questions_results;
    @SerializedName("deleted_questions")
    public int deleted_questions;
    @SerializedName("total_mark")
    public int total_mark;

    public boolean isStatus() {
        return status;
    }

    public List<Pq_Questions_Result> getPq_questions_results() {
        return pq_questions_results;
    }

    public int getDeleted_questions() {
        return deleted_questions;
    }

    public int getTotal_mark() {
        return total_mark;
    }
}
