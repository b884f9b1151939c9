/*
 * Wraps a current affairs reply: a boolean status and the "result" array as Current_Affairs_Result
 * objects, with a getter and setter for each.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Current_Affairs_Response {
    @SerializedName("status")
    public boolean status;
    /**
     * Null rather than empty when "result" is missing.
     */
    @SerializedName("result")
    public List<Current_Affairs_Result> current_affairs_results;

    /**
     * Empty no-argument constructor for Gson and callers.
     */
    public Current_Affairs_Response() {

    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<Current_Affairs_Result> getCurrent_affairs_results() {
        return current_affairs_results;
    }

    public void setCurrent_affairs_results(List<Current_Affairs_Result> current_affairs_results) {
        this.current_affairs_results = current_affairs_results;
    }
}
