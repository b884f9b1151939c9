/*
 * One scheduled test in a list. It holds an id, a name, three date or time values and an end time,
 * all kept as the raw strings the server sent with no parsing here, plus whole-number counts of
 * questions, marks and duration. TExamListResult inherits all of these fields unchanged.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class TodayExamList {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    /**
     * The date fields stay strings, so any formatting or comparison happens in the code that reads
     * them.
     */
    @SerializedName("date")
    public String date;
    @SerializedName("dateTime")
    public String dateTime;
    @SerializedName("dateTime2")
    public String dateTime2;
    @SerializedName("total_ques")
    public int total_ques;
    @SerializedName("total_mark")
    public int total_mark;
    @SerializedName("duration")
    public int duration;
    @SerializedName("endtime")
    public String endtime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDateTime2() {
        return dateTime2;
    }

    public int getTotal_ques() {
        return total_ques;
    }

    public int getTotal_mark() {
        return total_mark;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndtime() {
        return endtime;
    }
}
