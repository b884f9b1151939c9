package com.alsavia.pscguidance.Model;

import c.f.c.a.c_2;

/**
 * There are no setters, and status stays false unless the public field is assigned.
 */
public class AddCommentResponse {
    @c_2("message")
    public String message;
    @c_2("status")
    public boolean status;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public AddCommentResponse() {
    }
}
