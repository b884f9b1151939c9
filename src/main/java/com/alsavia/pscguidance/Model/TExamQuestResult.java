/*
 * One question of a test paper as Gson reads it. It holds ids for the question, subject and top
 * parent, a q_type, the question and description text, the options as one nested Options object,
 * and the answer as a string. It also has a formula_status int and an image string. Every field
 * has a read-only getter.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class TExamQuestResult {
    @SerializedName("question_id")
    public int question_id;
    @SerializedName("sub_id")
    public int sub_id;
    @SerializedName("top_parent")
    public int top_parent;
    @SerializedName("q_type")
    public int q_type;
    @SerializedName("question")
    public String question;
    @SerializedName("description")
    public String description;
    /**
     * Parsed as a single nested object, not as a list or as four separate option fields.
     */
    @SerializedName("options")
    public Options options;
    @SerializedName("answer")
    public String answer;
    @SerializedName("formula_status")
    public int formula_status;
    @SerializedName("image")
    public String image;

    public int getQuestion_id() {
        return question_id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public int getTop_parent() {
        return top_parent;
    }

    public int getQ_type() {
        return q_type;
    }

    public String getQuestion() {
        return question;
    }

    public String getDescription() {
        return description;
    }

    public Options getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public String getImage() {
        return image;
    }
}
