/*
 * Holds one current-affairs entry as Gson fills it from JSON. Each annotated field takes the value
 * of its quoted key, and a key absent from the payload leaves the field at its Java default: 0 for
 * the int fields, null for the strings and the list. Fields are public and also have getters and
 * setters, so direct writes and setter calls change the same state.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Current_Affairs_Result {
    @SerializedName("id")
    public int id;
    @SerializedName("heading")

    public String heading;
    @SerializedName("description")

    public String description;
    @SerializedName("date")

    public String date;




    /**
     * These accessors for question_type sit above the field they read, which Java allows because
     * field order inside a class does not affect member access.
     */
    public int getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    /**
     * The JSON key is "questions", not the field name. Renaming the field leaves parsing
     * unchanged, while editing the annotation string stops the list from being filled.
     */
    @SerializedName("questions")

    public List<Current_Afairs_Questions>current_afairs_questions;

    @SerializedName("question_type")
    public int question_type;

    @SerializedName("bookmark_status")

    public int bookmark_status;

    @SerializedName("bookmark_type")

    public int bookmark_type;

    @SerializedName("image")
    public String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getBookmark_status() {
        return bookmark_status;
    }

    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }

    public int getBookmark_type() {
        return bookmark_type;
    }

    public void setBookmark_type(int bookmark_type) {
        this.bookmark_type = bookmark_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCurrent_afairs_questions(List<Current_Afairs_Questions> current_afairs_questions) {
        this.current_afairs_questions = current_afairs_questions;
    }

    public int getId() {
        return id;
    }


    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public List<Current_Afairs_Questions> getCurrent_afairs_questions() {
        return current_afairs_questions;
    }



}
