/*
 * Wraps a bookmark list reply: a boolean status and the "result" array as Bm_List_Result objects.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Bm_List_Response {
    @SerializedName("status")
    public boolean status;
    /**
     * Null rather than empty when "result" is missing.
     */
    @SerializedName("result")
    public List<Bm_List_Result> bm_list_results;

    public Bm_List_Response() {
    }

    public List<Bm_List_Result> getBm_list_results() {
        return bm_list_results;
    }

    public void setBm_list_results(List<Bm_List_Result> bm_list_results) {
        this.bm_list_results = bm_list_results;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
