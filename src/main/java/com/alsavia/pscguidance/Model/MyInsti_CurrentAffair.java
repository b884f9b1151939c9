/*
 * Gson model of an item with a heading and a description; MyInsti_News reuses it for news entries.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class MyInsti_CurrentAffair {
    @SerializedName("heading")
    public String heading;
    @SerializedName("description")
    public String description;

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }
}
