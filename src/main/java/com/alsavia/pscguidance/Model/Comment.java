/*
 * Holds one comment and its reply, each with a time string, as four Gson-mapped text fields with
 * getters only.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Comment {
    @SerializedName("comment")
    public String comment;
    @SerializedName("comment_time")
    public String commentTime;
    /**
     * reply and replyTime stay null when the JSON has no such keys.
     */
    @SerializedName("reply")
    public String reply;
    @SerializedName("reply_time")
    public String replyTime;

    public String getComment() {
        return comment;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyTime() {
        return replyTime;
    }
}
