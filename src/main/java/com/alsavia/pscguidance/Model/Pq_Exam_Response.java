/*
 * Gson model of the exam list reply: a status flag plus the rows under result.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pq_Exam_Response {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<Pq_Exam_Result> pq_exam_results;
}
