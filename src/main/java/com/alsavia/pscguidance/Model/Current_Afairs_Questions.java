/*
 * Same question and answer pair as plain public fields, without getters.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Current_Afairs_Questions {
    @SerializedName("question")
    public String question;
    @SerializedName("answer")
    public String answer;
}
