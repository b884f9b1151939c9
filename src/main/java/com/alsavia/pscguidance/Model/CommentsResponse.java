package com.alsavia.pscguidance.Model;

import c.f.c.a.c_2;

import java.util.List;

/**
 * comments comes from "result" and may be null. getStatus returns false by default.
 */
public class CommentsResponse {
    @c_2("result")
    public List<Comment> comments;
    @c_2("status")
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
