/*
 * Gson model of one exam offered by an institute, read from the id, name, count and total_time
 * keys.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class InstituteExam {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    /**
     * count and total_time are held as strings, not numbers, and the getters return them as
     * received.
     */
    @SerializedName("count")
    public String count;
    @SerializedName("total_time")
    public String totalTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getTotalTime() {
        return totalTime;
    }
}
