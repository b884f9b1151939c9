/*
 * Gson model of one institute's page: a status flag, a details object and four lists, each taken
 * from the JSON key named on it, with plain getters.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstituteResponse {
    /**
     * false when the status key is absent.
     */
    @SerializedName("status")
    public boolean status;
    /**
     * Any part whose key is missing stays null, so each list needs a null check before it is
     * iterated.
     */
    @SerializedName("details")
    public InstituteDetails instituteDetails;
    @SerializedName("courses")
    public List<InstituteCourseDetails> courseDetails;
    @SerializedName("achievements")
    public List<InstituteAchievements> instituteAchievements;
    @SerializedName("videos")
    public List<InstituteVideos> instituteVideos;
    @SerializedName("exams")
    public List<InstituteExam> instituteExams;

    public boolean isStatus() {
        return status;
    }

    public InstituteDetails getInstituteDetails() {
        return instituteDetails;
    }

    public List<InstituteCourseDetails> getCourseDetails() {
        return courseDetails;
    }

    public List<InstituteAchievements> getInstituteAchievements() {
        return instituteAchievements;
    }

    public List<InstituteVideos> getInstituteVideos() {
        return instituteVideos;
    }

    public List<InstituteExam> getInstituteExams() {
        return instituteExams;
    }
}
