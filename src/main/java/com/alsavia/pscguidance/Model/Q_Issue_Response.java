/*
 * Gson model of the issue report reply: a success flag and a result string returned as is.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Q_Issue_Response {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public String result;

    public boolean isStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
