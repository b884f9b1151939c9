/*
 * Holds the "id_of_con" and "status" ints from a bookmark reply, each with a getter and setter.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class Bookmark_Result {
    @SerializedName("id_of_con")
    public int id_of_con;
    /**
     * An int status, unlike the boolean status of the wrapping response.
     */
    @SerializedName("status")
    public int status;

    public Bookmark_Result() {
    }

    public int getId_of_con() {
        return id_of_con;
    }

    public void setId_of_con(int id_of_con) {
        this.id_of_con = id_of_con;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
