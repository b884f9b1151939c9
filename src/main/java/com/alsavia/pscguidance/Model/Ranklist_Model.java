/*
 * One rank-list entry as Gson reads it: a rank number, a name and an image string, read back
 * through getters that never change them.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Ranklist_Model {
    @SerializedName("rank")
    public int rank;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String image;

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
