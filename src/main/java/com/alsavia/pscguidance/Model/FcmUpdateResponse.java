/*
 * Receives "status" and "result" as Strings, read only through the public fields.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class FcmUpdateResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("result")
    public String result;
}
