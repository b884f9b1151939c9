/*
 * Gson model of one institute banner, holding only an image string.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class MyInsti_Banner {
    @SerializedName("image")
    public String image;

    public String getImage() {
        return image;
    }
}
