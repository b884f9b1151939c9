/*
 * Gson model of one question with its type, choices, answer, explanation and flags; most fields
 * have getters that return them unchanged.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Pq_Questions_Result {
    @SerializedName("id")
    public int id;
    @SerializedName("top_parent")
    public int top_parent;
    @SerializedName("question_type")
    public int question_type;
    @SerializedName("question")
    public String question;
    /**
     * The choices come from the options object as PqOptions and are null if that object is
     * missing.
     */
    @SerializedName("options")
    public PqOptions pqOptions;
    @SerializedName("answer")
    public String answer;
    @SerializedName("description")
    public String description;
    /**
     * The JSON key solution_image is stored as hintImage, so a search for the key name will not
     * find this field.
     */
    @SerializedName("solution_image")
    public String hintImage;
    @SerializedName("formula_status")
    public int formula_status;
    /**
     * bookmark_status has no getter and is reached as a public field.
     */
    @SerializedName("bookmark_status")
    public int bookmark_status;

    public int getId() {
        return id;
    }

    public int getTop_parent() {
        return top_parent;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public String getQuestion() {
        return question;
    }

    public PqOptions getPqOptions() {
        return pqOptions;
    }

    public String getAnswer() {
        return answer;
    }

    public String getDescription() {
        return description;
    }

    public String getHintImage() {
        return hintImage;
    }

    public int getFormula_status() {
        return formula_status;
    }
}
