package com.alsavia.pscguidance.Model;

import c.f.c.a.c_2;

/**
 * count, correct, skip and wrong are ints that default to 0. selected is a String, compared
 * against answer.
 */
public class CorrectAns_Result {
    @c_2("question")
    public String question;
    @c_2("option1")
    public String option1;
    @c_2("option2")
    public String option2;
    @c_2("option3")
    public String option3;
    @c_2("answer")
    public String answer;
    @c_2("description")
    public String description;
    @c_2("count")
    public int count;
    @c_2("correct")
    public int correct;
    @c_2("skip")
    public int skip;
    @c_2("selected")
    public String selected;
    @c_2("wrong")
    public int wrong;
    @c_2("image")
    public String image;
    @c_2("formula_status")
    public int formula_status;
    /**
     * hintImage holds the "solution_image" value and has a getter only.
     */
    @c_2("solution_image")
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
     * description has no setter. image and formula_status are also getter-only.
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
