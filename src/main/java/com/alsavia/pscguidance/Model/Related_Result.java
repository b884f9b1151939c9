/*
 * One question and its answer text, filled by Gson from the keys of the same names.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Related_Result {
    @SerializedName("question")
    public String question;
    @SerializedName("answer")
    public String answer;
}
