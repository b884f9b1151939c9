/*
 * Gson model of the institute home reply; unlike most replies here its status is a string, and
 * only status has a getter.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyInstiResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("currentaffair")
    public List<MyInsti_CurrentAffair> currentAffairs;
    @SerializedName("banner")
    public List<MyInsti_Banner> banners;
    @SerializedName("news")
    public List<MyInsti_News> news;
    @SerializedName("info")
    public MyInsti_Info info;

    public String getStatus() {
        return status;
    }
}
