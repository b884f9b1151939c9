/*
 * Gson model of one home banner: an image and a link string, each null when its key is absent.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class HomeBanner {
    @SerializedName("image")
    public String image;
    @SerializedName("link")
    public String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
