/*
 * Holds one current-affairs entry as delivered inside the home reply, with Gson filling each
 * annotated field from its quoted key. Unlike Current_Affairs_Result, it carries user_id,
 * level_id, course_id and sub_id. It has no question_type or bookmark fields, so the two types are
 * not interchangeable.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCurrentAffairResult {

    /**
     * The list comes from the key "questions". If the key is missing the field stays null, so
     * callers that iterate it must check first.
     */
    @SerializedName("questions")

    public List<Current_Afairs_Questions> current_afairs_questions;
    @SerializedName("id")

    public int id;

    /**
     * These id fields are ints, so a missing key reads back as 0, which a caller cannot tell apart
     * from a real id of 0.
     */
    @SerializedName("user_id")

    public int user_id;

    @SerializedName("level_id")

    public int level_id;

    @SerializedName("course_id")

    public int course_id;

    @SerializedName("sub_id")

    public int sub_id;

    @SerializedName("image")

    public String image;

    @SerializedName("heading")

    public String heading;

    @SerializedName("description")

    public String description;

    @SerializedName("date")

    public String date;

    public List<Current_Afairs_Questions> getCurrent_afairs_questions() {
        return current_afairs_questions;
    }

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public String getImage() {
        return image;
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

    public void setCurrent_afairs_questions(List<Current_Afairs_Questions> current_afairs_questions) {
        this.current_afairs_questions = current_afairs_questions;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setImage(String image) {
        this.image = image;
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
}
