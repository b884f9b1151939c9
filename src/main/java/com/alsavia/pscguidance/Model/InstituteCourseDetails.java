/*
 * Holds one institute course entry. Gson fills the int id and the icon and course strings from
 * keys of the same names, and each field has a getter and setter.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class InstituteCourseDetails {

    @SerializedName("id")

    public int id;

    @SerializedName("icon")
    public String icon;

    @SerializedName("course")
    public String course;

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
