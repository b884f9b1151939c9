/*
 * Gson target for a reply whose "result" array holds question-and-answer pairs, next to a status
 * flag.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Related_Response {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<Related_Result> related_results;
}
