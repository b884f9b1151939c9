/*
 * Describes one all-Kerala exam entry as Gson reads it, with a getter and setter for every field.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class AllKeralaExamResult {
    @SerializedName("id")
   public int id;
    @SerializedName("name")
   public String name;
    /**
     * duration and total_qus arrive as strings and are stored under the names totalTime and
     * totalQuest; no numeric parsing happens here.
     */
    @SerializedName("duration")
    public String totalTime;
    @SerializedName("total_qus")
    public String totalQuest;
    @SerializedName("date")
   public String date;
    /**
     * The three counts are plain ints; a missing key reads as 0.
     */
    @SerializedName("allkerala_count")
   public int allkerala_count;
    @SerializedName("district_count")
    public int district_count;
    @SerializedName("institute_count")
    public int institute_count;
    /**
     * attend_status is kept as the raw int from the server; nothing in this class interprets its
     * values.
     */
    @SerializedName("attend_status")
    public int attend_status;

    public AllKeralaExamResult() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalQuest() {
        return totalQuest;
    }

    public void setTotalQuest(String totalQuest) {
        this.totalQuest = totalQuest;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getAllkerala_count() {
        return allkerala_count;
    }

    public void setAllkerala_count(int allkerala_count) {
        this.allkerala_count = allkerala_count;
    }

    public int getDistrict_count() {
        return district_count;
    }

    public void setDistrict_count(int district_count) {
        this.district_count = district_count;
    }

    public int getInstitute_count() {
        return institute_count;
    }

    public void setInstitute_count(int institute_count) {
        this.institute_count = institute_count;
    }

    public int getAttend_status() {
        return attend_status;
    }

    public void setAttend_status(int attend_status) {
        this.attend_status = attend_status;
    }
}
