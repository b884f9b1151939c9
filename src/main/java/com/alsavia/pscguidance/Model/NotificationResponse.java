/*
 * Gson model of the notification reply; the list is declared as ArrayList and is null when result
 * is missing.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public ArrayList<NotificationModel> notificationModels;

    public ArrayList<NotificationModel> getNotificationModels() {
        return notificationModels;
    }
}
