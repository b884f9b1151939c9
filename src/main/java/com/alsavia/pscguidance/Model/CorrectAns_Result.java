/*
 * Holds one reviewed question as Gson reads it: its text, three options, answer, description,
 * image and solution image, the selected choice, and the ints count, correct, skip and wrong.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class CorrectAns_Result {
    @SerializedName("question")
    public String question;
    @SerializedName("option1")
    public String option1;
    @SerializedName("option2")
    public String option2;
    @SerializedName("option3")
    public String option3;
    @SerializedName("answer")
    public String answer;
    @SerializedName("description")
    public String description;
    /**
     * The four counts are plain ints read as sent; nothing here relates them or computes one from
     * the others.
     */
    @SerializedName("count")
    public int count;
    @SerializedName("correct")
    public int correct;
    @SerializedName("skip")
    public int skip;
    /**
     * selected is kept as text, the same type as answer and the options.
     */
    @SerializedName("selected")
    public String selected;
    @SerializedName("wrong")
    public int wrong;
    @SerializedName("image")
    public String image;
    @SerializedName("formula_status")
    public int formula_status;
    /**
     * The "solution_image" key maps to hintImage.
     */
    @SerializedName("solution_image")
    public String hintImage;

    public CorrectAns_Result() {
    }

    public String getHintImage() {
        return hintImage;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * description, image and formula_status have getters but no setters.
     */
    public String getDescription() {
        return description;
    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    public String getImage() {
        return image;
    }

    public int getFormula_status() {
        return formula_status;
    }
}
