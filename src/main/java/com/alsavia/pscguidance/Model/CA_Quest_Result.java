/*
 * Gson model of one question with its answer, both strings read from the matching JSON keys.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class CA_Quest_Result {
    @SerializedName("question")
    public String question;
    @SerializedName("answer")
    public String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
