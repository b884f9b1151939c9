/*
 * Holds three app-detail strings from the "app_icon", "app_name" and "number" keys, filled by Gson
 * and null when absent.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Home_Appdetails {
    @SerializedName("app_icon")
    public String app_icon;

    @SerializedName("app_name")
    public String app_name;

    @SerializedName("number")
    public String number;

    public String getApp_icon() {
        return app_icon;
    }

    public String getApp_name() {
        return app_name;
    }

    /**
     * number has a getter but no setter, so after parsing it changes only through the public
     * field.
     */
    public String getNumber() {
        return number;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }
}
