/*
 * Gson model of an exam entry: a numeric id and a name.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class ExamListResult {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
}
