/*
 * Gson model of a summary detail reply whose result is a single Subwise_Result object, not a list.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class PrSummeryDetails_Response {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public Subwise_Result subwiseResult;

    public boolean isStatus() {
        return status;
    }

    public Subwise_Result getSubwiseResult() {
        return subwiseResult;
    }
}
