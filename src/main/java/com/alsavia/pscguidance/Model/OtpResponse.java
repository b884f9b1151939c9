/*
 * Gson model of the OTP check reply: a success flag, an action string, a message, the user and
 * institute ids and a token, all returned unchanged by the getters.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class OtpResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("action")
    public String action;
    @SerializedName("message")
    public String message;
    /**
     * Both ids stay 0 if their keys are missing.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("institute_id")
    public int institute_id;
    @SerializedName("token")
    public String token;

    public boolean getStatus() {
        return status;
    }

    public String getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public String getToken() {
        return token;
    }
}
