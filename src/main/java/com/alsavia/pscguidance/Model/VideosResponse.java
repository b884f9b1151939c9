/*
 * Gson target for a video-list reply: a status flag and the "result" array of VideosResult
 * entries, read through getters.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideosResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<VideosResult> videosResults;

    public boolean getStatus() {
        return status;
    }

    public List<VideosResult> getVideosResults() {
        return videosResults;
    }
}
