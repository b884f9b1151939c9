/*
 * Gson fills this from a rank-list reply: a status flag, a single entry under "rank" and a list
 * under "result". Both hold the same Ranklist_Model shape.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankListResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("rank")
    public Ranklist_Model rank;
    @SerializedName("result")
    public List<Ranklist_Model> ranklistModels;

    public Ranklist_Model getRank() {
        return rank;
    }

    public List<Ranklist_Model> getRanklistModels() {
        return ranklistModels;
    }
}
