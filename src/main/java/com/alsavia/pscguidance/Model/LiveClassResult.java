/*
 * Gson model with public fields only; the link is read from video_url, and thumbnail holds
 * whatever string the reply gives.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One of today's live classes: its heading and the stream's link (a YouTube address).
 */
public class LiveClassResult {
    @SerializedName("id")
    public int id;
    @SerializedName("heading")
    public String heading;
    @SerializedName("description")
    public String description;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("video_url")
    public String videoUrl;
}
