/*
 * A test-history reply: the boolean status, a separate int result_status, one summary under
 * "result" and a per-parent breakdown under "parentwise". Each is exposed by a getter.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TExamHistory_Response {
    @SerializedName("status")
    public boolean status;
    /**
     * An int kept apart from the boolean status, so a caller can test the two independently.
     */
    @SerializedName("result_status")
    public int result_status;
    @SerializedName("result")
    public TExamHistory_Result tExamHistory_result;
    @SerializedName("parentwise")
    public List<PracticeResult_Parentwise> practiceResult_parentwises;

    public boolean isStatus() {
        return status;
    }

    public int getResult_status() {
        return result_status;
    }

    public TExamHistory_Result gettExamHistory_result() {
        return tExamHistory_result;
    }

    public List<PracticeResult_Parentwise> getPracticeResult_parentwises() {
        return practiceResult_parentwises;
    }
}
