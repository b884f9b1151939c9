/*
 * One subject row: its sub_id, name, a separate int read from "sub", and an icon string. Gson
 * fills each field from the key named in its annotation, and the getters only read them.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class SubjectsResult {
    @SerializedName("sub_id")
    public int sub_id;
    @SerializedName("sub_name")
    public String sub_name;
    @SerializedName("sub")
    public int sub;
    @SerializedName("icon")
    public String icon;

    public int getSub_id() {
        return sub_id;
    }

    public String getSub_name() {
        return sub_name;
    }

    public int getSub() {
        return sub;
    }

    public String getIcon() {
        return icon;
    }
}
