/*
 * Exam row; the id is a string, unlike the int id of ExamListResult.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Pq_Exam_Result {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
}
