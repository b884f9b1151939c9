/*
 * Holds one capsule entry from Gson: its capsules_id and bookmark_status ints plus heading,
 * description, file name and the course, subject and level names as strings, each with a getter
 * and setter.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class CapsuleResult {
    /**
     * bookmark_status is the raw int from the server; no values are checked here.
     */
    @SerializedName("bookmark_status")
    public int bookmark_status;
    @SerializedName("capsules_id")
    public int capsules_id;
    @SerializedName("heading")
    public String heading;
    @SerializedName("description")
    public String description;
    /**
     * file_name is stored exactly as sent; nothing here joins it to a base path.
     */
    @SerializedName("file_name")
    public String file_name;
    /**
     * course, sub_name and level are strings here, where Bm_List_Result holds course_id, sub_id
     * and level_id as ints.
     */
    @SerializedName("course")
    public String course;
    @SerializedName("sub_name")
    public String sub_name;
    @SerializedName("level")
    public String level;

    public CapsuleResult() {
    }

    public int getBookmark_status() {
        return bookmark_status;
    }

    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }

    public int getCapsules_id() {
        return capsules_id;
    }

    public void setCapsules_id(int capsules_id) {
        this.capsules_id = capsules_id;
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

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
