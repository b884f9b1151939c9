/*
 * Gson model of a question-and-answer reply: a status flag and the rows under result, null when
 * that key is absent.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QnAResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public List<QnAResult> qnAResults;

    public boolean getStatus() {
        return status;
    }

    public List<QnAResult> getQnAResults() {
        return qnAResults;
    }
}
