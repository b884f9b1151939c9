/*
 * Wraps an all-Kerala exam list reply: a boolean status plus the "result" array, which Gson turns
 * into AllKeralaExamResult objects.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//response object for all kerala test
public class AllKeralaExamResponse {
    @SerializedName("status")
    public boolean status;
    /**
     * Stays null, not empty, when the "result" key is absent.
     */
    @SerializedName("result")
    public List<AllKeralaExamResult> allKeralaExamResults;

    public AllKeralaExamResponse() {
    }

    public List<AllKeralaExamResult> getAllKeralaExamResults() {
        return allKeralaExamResults;
    }

    public void setAllKeralaExamResults(List<AllKeralaExamResult> allKeralaExamResults) {
        this.allKeralaExamResults = allKeralaExamResults;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
