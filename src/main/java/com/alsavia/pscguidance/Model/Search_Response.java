/*
 * Gson reads only the status flag of a search reply and by default ignores any other key.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Search_Response {
    @SerializedName("status")
    public boolean status;
}
