/*
 * One answered question of a test as the app keeps it. It holds the question's text, its four
 * options and the answer, together with the user's selection, status and time taken, and the
 * subject, parent, user and exam it belongs to. Gson maps each field to the key named in its
 * annotation. The setters change only the answer state after construction.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization needs nothing more to copy this
 * record into an Intent extra or a Bundle.
 */
public class ResultData_Model implements Serializable {
    @SerializedName("question_id")
    public int question_id;
    @SerializedName("sub_id")
    public int sub_id;
    @SerializedName("top_parent")
    public int top_parent;
    /**
     * The only long field. Every other count or id here is an int.
     */
    @SerializedName("time_taken")
    public long time_taken;
    @SerializedName("q_status")
    public int q_status;
    @SerializedName("selected")
    public String selected;
    @SerializedName("remark")
    public String remark;
    @SerializedName("type")
    public int type;
    @SerializedName("q_type")
    public int q_type;
    @SerializedName("user_id")
    public int user_id;
    @SerializedName("exam_id")
    public String exam_id;
    @SerializedName("question")
    public String question;
    @SerializedName("description")
    public String description;
    @SerializedName("option1")
    public String option1;
    @SerializedName("option2")
    public String option2;
    @SerializedName("option3")
    public String option3;
    @SerializedName("option4")
    public String option4;
    @SerializedName("answer")
    public String answer;

    /**
     * The arguments are positional and follow the order of the fields. Several neighbouring ones
     * (sub_id, top_parent, q_status, type, q_type, user_id) are all ints, so passing two of them
     * in the wrong order still compiles and silently stores wrong values.
     */
    public ResultData_Model(int question_id, int sub_id, int top_parent, long time_taken, int q_status, String selected, String remark, int type, int q_type, int user_id, String exam_id, String question, String description, String option1, String option2, String option3, String option4, String answer) {
        this.question_id = question_id;
        this.sub_id = sub_id;
        this.top_parent = top_parent;
        this.time_taken = time_taken;
        this.q_status = q_status;
        this.selected = selected;
        this.remark = remark;
        this.type = type;
        this.q_type = q_type;
        this.user_id = user_id;
        this.exam_id = exam_id;
        this.question = question;
        this.description = description;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
    }

    public int getQ_status() {
        return q_status;
    }

    public String getSelected() {
        return selected;
    }

    /**
     * These three setters are the only mutators. A caller records the user's answer status, choice
     * and elapsed time on a record it already built, without constructing a new one.
     */
    public void setQ_status(int q_status) {
        this.q_status = q_status;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setTime_taken(long time_taken) {
        this.time_taken = time_taken;
    }
}
