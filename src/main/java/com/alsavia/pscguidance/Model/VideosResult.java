/*
 * One video entry: its id and subject id, a thumbnail, a video address, a heading, a description
 * and an int bookmark flag. All are filled from the keys of the same names.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class VideosResult {
    @SerializedName("id")
    public int id;
    @SerializedName("sub_id")
    public int sub_id;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("video_url")
    public String video_url;
    @SerializedName("heading")
    public String heading;
    @SerializedName("description")
    public String description;
    @SerializedName("bookmark_status")
    public int bookmark_status;

    public int getId() {
        return id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public int getBookmark_status() {
        return bookmark_status;
    }

    /**
     * The only setter, so a caller can change the bookmark flag on an item already loaded without
     * parsing a new reply.
     */
    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }
}
