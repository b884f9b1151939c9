/*
 * Holds one class entry: most fields are filled from JSON by Gson through @SerializedName, while
 * countDown and image have no annotation and are set by the constructor. It exposes getters only.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Class_Model
{

    @SerializedName("video_url")
    public String url;
    /**
     * Without an annotation, Gson matches countDown and image by their field names under its
     * default naming.
     */
    public String countDown;
    @SerializedName("id")
    public int id;
    public int image;
    @SerializedName("date")
    public String date;
    @SerializedName("heading")
    public String heading;
    @SerializedName("audio")
    public String audioUrl;
    /**
     * start_time1 and end_time1 are kept as raw strings; no time parsing happens here.
     */
    @SerializedName("start_time1")
    public String startTime;
    @SerializedName("sub_id")
    public int subId;
    @SerializedName("top_parent")
    public int topParent;
    @SerializedName("end_time1")
    public String endTime;
    @SerializedName("upload_time")
    public String uploadTime;
    @SerializedName("thumbnail")
    public String thumb;
    @SerializedName("description")
    public String description;

    /**
     * Sets only id, image, countDown, date and heading; url, audioUrl, the times, subId,
     * topParent, thumb and description stay null or 0 for objects built this way.
     */
    public Class_Model(int id, int image, String countDown, String date, String heading) {
        this.id = id;
        this.image = image;
        this.countDown = countDown;
        this.date = date;
        this.heading = heading;
    }

    public String getUrl() {
        return url;
    }

    public String getCountDown() {
        return countDown;
    }

    public int getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public String getHeading() {
        return heading;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getSubId() {
        return subId;
    }

    public int getTopParent() {
        return topParent;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getThumb() {
        return thumb;
    }

    public String getDescription() {
        return description;
    }
}
