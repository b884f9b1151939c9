/*
 * Gson model of the district list reply: a status flag plus the rows under result.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pq_Districts_Response {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<Pq_Districts_Result> pq_districts_results;
}
