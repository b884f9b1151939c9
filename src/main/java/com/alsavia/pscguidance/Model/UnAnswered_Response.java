/*
 * Gson target for a reply whose "result" array holds UnAnswered_Result entries, next to a status
 * flag.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnAnswered_Response {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<UnAnswered_Result> unAnswered_results;
}
