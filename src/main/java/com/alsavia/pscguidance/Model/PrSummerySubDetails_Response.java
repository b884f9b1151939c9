/*
 * Same reply shape, except that result holds a list of Subwise_Result rows.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrSummerySubDetails_Response {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<Subwise_Result> subwiseResults;
}
