/*
 * Wraps a comments reply: a list of Comment from "result" and a boolean status, with getters only.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsResponse {
    @SerializedName("result")
    public List<Comment> comments;
    @SerializedName("status")
    public boolean status;

    public CommentsResponse() {
    }

    public List<Comment> getComments() {
        return comments;
    }

    public boolean getStatus() {
        return status;
    }
}
