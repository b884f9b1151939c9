/*
 * Gson model of a gallery reply: a status flag plus the rows under result; MyInsti_Album_Response
 * inherits both.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyInsti_Gallery_Response {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<MyInsti_GalleryResult> galleryResults;
}
