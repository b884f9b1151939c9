/*
 * Wraps a reply whose "status" boolean and "result" array Gson fills, the array as CA_Quest_Result
 * objects.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CA_Quest_Response {
    @SerializedName("status")
    public boolean status;
    /**
     * Null rather than empty when the "result" key is absent.
     */
    @SerializedName("result")
    public List<CA_Quest_Result> ca_quest_results;

    public CA_Quest_Response() {
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<CA_Quest_Result> getCa_quest_results() {
        return ca_quest_results;
    }

    public void setCa_quest_results(List<CA_Quest_Result> ca_quest_results) {
        this.ca_quest_results = ca_quest_results;
    }
}
