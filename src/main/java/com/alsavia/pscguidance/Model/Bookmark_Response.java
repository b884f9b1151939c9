/*
 * Wraps the reply to a bookmark request: a boolean status plus a single Bookmark_Result object
 * under "result", not a list.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Bookmark_Response {
    @SerializedName("status")
    public boolean status;
    /**
     * Null when the reply has no "result" object.
     */
    @SerializedName("result")
    public Bookmark_Result bookmark_result;

    public Bookmark_Response() {
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Bookmark_Result getBookmark_result() {
        return bookmark_result;
    }

    public void setBookmark_result(Bookmark_Result bookmark_result) {
        this.bookmark_result = bookmark_result;
    }
}
