/*
 * Gson maps a wrong-answers JSON response onto this class: "status" becomes a boolean read through
 * isStatus, and the "result" array becomes a list of WrongAns_Result entries.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WrongAns_Response {
    @SerializedName("status")
    public boolean status;

    @SerializedName("result")
    public List<WrongAns_Result> wrongAns_results;

    public List<WrongAns_Result> getWrongAns_results() {
        return wrongAns_results;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setWrongAns_results(List<WrongAns_Result> wrongAns_results) {
        this.wrongAns_results = wrongAns_results;
    }
}
