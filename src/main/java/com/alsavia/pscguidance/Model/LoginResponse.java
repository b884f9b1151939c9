/*
 * Gson model of a login reply: a success flag, false if absent, and a message string.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("message")
    public String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
