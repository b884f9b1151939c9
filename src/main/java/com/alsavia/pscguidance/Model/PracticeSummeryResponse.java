/*
 * Gson model of a practice summary reply: the status, an int result_status, the overall result
 * object and two lists, all returned unchanged by the getters.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PracticeSummeryResponse {
    @SerializedName("status")
    public boolean status;
    /**
     * 0 when result_status is absent.
     */
    @SerializedName("result_status")
    public int result_status;
    @SerializedName("result")
    public PracticeSummeryResult practiceSummeryResult;
    /**
     * Both list element types declare no fields, so Gson keeps only the number of rows, not their
     * contents.
     */
    @SerializedName("parentwise")
    public List<PracticeResult_Parentwise> practiceResult_parentwises;
    @SerializedName("summery_parent")
    public List<PracticeSummery_Parent> practiceSummeryParents;

    public boolean isStatus() {
        return status;
    }

    public int getResult_status() {
        return result_status;
    }

    public PracticeSummeryResult getPracticeSummeryResult() {
        return practiceSummeryResult;
    }

    public List<PracticeResult_Parentwise> getPracticeResult_parentwises() {
        return practiceResult_parentwises;
    }

    public List<PracticeSummery_Parent> getPracticeSummeryParents() {
        return practiceSummeryParents;
    }
}
