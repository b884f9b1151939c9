package com.alsavia.pscguidance.Model;

import c.f.c.a.c_2;

/**
 * There is no no-arg constructor. The only one takes id, image, countDown, date and heading.
 */
public class Class_Model
{

    /**
     * The Java names differ from the tags: url holds "video_url", thumb holds "thumbnail", and the
     * times use "start_time1" and "end_time1".
     */
    @c_2("video_url")
    public String url;
    /**
     * countDown and image carry no tag, so they are set only through the constructor or directly.
     */
    public String countDown;
    @c_2("id")
    public int id;
    public int image;
    @c_2("date")
    public String date;
    @c_2("heading")
    public String heading;
    @c_2("audio")
    public String audioUrl;
    @c_2("start_time1")
    public String startTime;
    @c_2("sub_id")
    public int subId;
    /**
     * topParent is an int here, while Bm_List_Result holds top_parent as a String.
     */
    @c_2("top_parent")
    public int topParent;
    @c_2("end_time1")
    public String endTime;
    @c_2("upload_time")
    public String uploadTime;
    @c_2("thumbnail")
    public String thumb;
    @c_2("description")
    public String description;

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
