/*
 * Gson model of one announcement; each field is filled from the JSON key named in its annotation,
 * and the getters return the fields unchanged.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class AnnouncementsResult {
    /**
     * A missing key leaves the default: 0 for id, null for the strings.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("author")
    public String author;
    @SerializedName("image")
    public String image;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthor() {
        return author;
    }

    public String getImage() {
        return image;
    }
}
