/*
 * Gson model of one capsule: the subject name from sub_name and a file name from file_name.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class MyInsti_CapsuleResult {
    @SerializedName("sub_name")
    public String sub_name;
    @SerializedName("file_name")
    public String file_name;

    public String getSub_name() {
        return sub_name;
    }

    public String getFile_name() {
        return file_name;
    }
}
