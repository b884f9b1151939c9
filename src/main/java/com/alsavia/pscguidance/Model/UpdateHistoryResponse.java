/*
 * An update-history reply: a status flag and the "result" array as WhatsNewModel entries, held in
 * an ArrayList.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdateHistoryResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public ArrayList<WhatsNewModel> updates;

    public ArrayList<WhatsNewModel> getUpdates() {
        return updates;
    }
}
