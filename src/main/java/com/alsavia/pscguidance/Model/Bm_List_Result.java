/*
 * Holds one bookmarked item as Gson reads it, with fields for text, video and question content
 * side by side: heading, description and file_name; video_url and thumbnail; a question with three
 * options, an answer, an image and a solution image. Which fields carry values depends on the
 * record the server sends, since the class only stores them. Most fields have a getter and setter,
 * a few only a getter.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Bm_List_Result {
    @SerializedName("id")
    public int id;
    @SerializedName("user_id")
    public int user_id;
    @SerializedName("id_of_con")
    public int id_of_con;
    /**
     * top_parent is read as a String here, while Class_Model reads the same key as an int.
     */
    @SerializedName("top_parent")
    public String top_parent;
    @SerializedName("course_id")
    public int course_id;
    /**
     * type has a getter but no setter, unlike bookmark_type next to it.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("bookmark_type")
    public int bookmark_type;
    @SerializedName("level_id")
    public int level_id;
    @SerializedName("sub_id")
    public int sub_id;
    @SerializedName("heading")
    public String heading;
    @SerializedName("description")
    public String description;
    @SerializedName("file_name")
    public String file_name;
    @SerializedName("video_url")
    public String video_url;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("question")
    public String question;
    /**
     * Only three option fields are mapped, and they are stored as text like answer.
     */
    @SerializedName("option1")
    public String option1;
    @SerializedName("option2")
    public String option2;
    @SerializedName("option3")
    public String option3;
    @SerializedName("answer")
    public String answer;
    /**
     * image and formula_status have getters but no setters.
     */
    @SerializedName("image")
    public String image;
    @SerializedName("date")
    public String date;
    @SerializedName("formula_status")
    public int formula_status;
    /**
     * The "solution_image" key lands in hintImage, so its getter is getHintImage.
     */
    @SerializedName("solution_image")
    public String hintImage;
    /**
     * An int status per item, separate from the boolean status of Bm_List_Response.
     */
    @SerializedName("status")
    public int status;

    /**
     * Empty constructor for Gson and callers; every field starts at 0 or null.
     */
    public Bm_List_Result() {
    }

    public String getHintImage() {
        return hintImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getId_of_con() {
        return id_of_con;
    }

    public void setId_of_con(int id_of_con) {
        this.id_of_con = id_of_con;
    }

    public String getTop_parent() {
        return top_parent;
    }

    public void setTop_parent(String top_parent) {
        this.top_parent = top_parent;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getType() {
        return type;
    }

    public int getBookmark_type() {
        return bookmark_type;
    }

    public void setBookmark_type(int bookmark_type) {
        this.bookmark_type = bookmark_type;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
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

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
