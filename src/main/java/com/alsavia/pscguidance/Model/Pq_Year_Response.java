/*
 * Gson model of the year list reply: a status flag plus the rows under result.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pq_Year_Response {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<Pq_Year_Result> pq_year_results;
}
