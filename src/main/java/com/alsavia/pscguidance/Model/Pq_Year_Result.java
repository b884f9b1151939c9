/*
 * Year row; both id and name arrive as strings.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Pq_Year_Result {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
}
