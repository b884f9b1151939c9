package com.alsavia.pscguidance.Model;

import c.f.c.a.c_2;

/**
 * There is no explicit constructor and no setters, so the fields can only be assigned directly.
 */
public class Comment {
    @c_2("comment")
    public String comment;
    @c_2("comment_time")
    public String commentTime;
    @c_2("reply")
    public String reply;
    @c_2("reply_time")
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
