/*
 * Carries the reply to adding a comment: a boolean status and a message, read by Gson from the
 * "status" and "message" keys, with getters only.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class AddCommentResponse {
    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public boolean status;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public AddCommentResponse() {
    }
}
