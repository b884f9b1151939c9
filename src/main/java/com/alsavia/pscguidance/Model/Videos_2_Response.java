/*
 * Gson maps a JSON response onto this class: the "status" flag becomes a boolean, and the "result"
 * array becomes a list of Videos2_Result, with a getter and setter for each.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Videos_2_Response {
    @SerializedName("status")
    public boolean status;

    @SerializedName("result")
    public List<Videos2_Result> videos2_result;

    public boolean getStatus() {
        return status;
    }

    public List<Videos2_Result> getVideos2_result() {
        return videos2_result;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setVideos2_result(List<Videos2_Result> videos2_result) {
        this.videos2_result = videos2_result;
    }
}
