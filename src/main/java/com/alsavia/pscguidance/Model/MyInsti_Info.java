/*
 * Gson model of the institute's contact card: image, name, number and email, all strings, each
 * null when its key is missing and returned unchanged by the getters.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class MyInsti_Info {
    @SerializedName("image")
    public String image;
    @SerializedName("name")
    public String name;
    @SerializedName("number")
    public String number;
    @SerializedName("email")
    public String email;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getEmail() {
        return email;
    }
}
