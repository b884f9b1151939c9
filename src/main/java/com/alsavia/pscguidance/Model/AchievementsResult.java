/*
 * Holds one achievement record read from JSON by Gson, mapping each snake_case key through
 * @SerializedName to a public field with plain getters and setters.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class AchievementsResult {
    @SerializedName("id")
    public int id;
    @SerializedName("institute_id")
    public int institute_id;
    @SerializedName("name")
    public String name;
    @SerializedName("exam")
    public String exam;
    /**
     * Keys missing from the JSON leave int fields at 0 and strings at null.
     */
    @SerializedName("rank")
    public int rank;
    @SerializedName("photo")
    public String photo;

    /**
     * Empty constructor lets Gson and callers create a blank instance to fill.
     */
    public AchievementsResult() {
    }

    public int getId() {
        return id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public String getName() {
        return name;
    }

    public String getExam() {
        return exam;
    }

    public int getRank() {
        return rank;
    }

    public String getPhoto() {
        return photo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
