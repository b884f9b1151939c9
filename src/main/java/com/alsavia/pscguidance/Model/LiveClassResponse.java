/*
 * Gson model of the live class reply: a status flag and the list under the result key.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveClassResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<LiveClassResult> liveClassResults;
}
