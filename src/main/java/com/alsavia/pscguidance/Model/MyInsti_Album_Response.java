package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class MyInsti_Album_Response {
    @SerializedName("status")
    public boolean status;
}
