/*
 * Gson model of a reply that carries only a status flag.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Myinsti_Notif_Response {
    @SerializedName("status")
    public boolean status;
}
