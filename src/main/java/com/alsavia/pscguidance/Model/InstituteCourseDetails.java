package com.alsavia.pscguidance.Model;

import c.f.c.a.c_2;

public class InstituteCourseDetails {

    /**
     * id is an int that reads 0 until assigned, so a 0 cannot be told apart from never set.
     */
    @c_2("id")

    public int id;

    @c_2("icon")
    public String icon;

    @c_2("course")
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
