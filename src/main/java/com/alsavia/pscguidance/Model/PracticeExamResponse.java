/*
 * Gson model of a practice exam reply: a status flag, the question rows, and the exam's id and
 * name, all returned unchanged by the getters.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PracticeExamResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<PracticeResult> practiceresults;
    /**
     * exam_id is a string here.
     */
    @SerializedName("exam_id")
    public String exam_id;
    @SerializedName("exam_name")
    public String exam_name;

    public boolean getStatus() {
        return status;
    }

    public List<PracticeResult> getPracticeresults() {
        return practiceresults;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }
}
