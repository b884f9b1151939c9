/*
 * Gson model of one note with its file name; bookmark_status is an int flag that is 0 when absent.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class NotesResult {
    @SerializedName("id")
    public int id;
    @SerializedName("heading")
    public String heading;
    @SerializedName("file_name")
    public String file_name;
    @SerializedName("bookmark_status")
    public int bookmark_status;
}
