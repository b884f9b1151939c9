/*
 * Gson model shared by album rows and image rows; keys absent from a row stay at their defaults.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

/** An album (id, name and cover image) or one of an album's images (image only). */
public class MyInsti_GalleryResult {
    /**
     * 0 when the row carries no album_id, as an image-only row would.
     */
    @SerializedName("album_id")
    public int album_id;
    @SerializedName("album_name")
    public String album_name;
    @SerializedName("image")
    public String image;

    public int getAlbum_id() {
        return album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public String getImage() {
        return image;
    }
}
