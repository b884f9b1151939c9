/*
 * The reply to a registration request as Gson reads it: a success flag, a token string and a
 * message. The getters only read the parsed fields.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("token")
    public String token;
    @SerializedName("message")
    public String message;

    public boolean getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }
}
