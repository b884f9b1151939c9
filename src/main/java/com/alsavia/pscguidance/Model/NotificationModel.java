/*
 * Notification record that Gson fills from the JSON keys on its fields, or that code builds
 * directly through the all-fields constructor. Because it is Serializable, it can be passed whole
 * between screens.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationModel implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("image")
    public String image;
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("type")
    public int type;
    /**
     * status has no getter, unlike the other fields.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("author")
    public String author;
    @SerializedName("file_name")
    public String fileName;
    @SerializedName("token")
    public String token;

    /**
     * Takes the values in field order and stores them without checks, so nulls pass through as
     * null. Gson does not run this constructor when it parses a notification.
     */
    public NotificationModel(int id, String image, String title, String message, int type, int status, String author, String fileName, String token) {
        this.id = id;
        this.image = image;
        this.title = title;
        this.message = message;
        this.type = type;
        this.status = status;
        this.author = author;
        this.fileName = fileName;
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public String getAuthor() {
        return author;
    }

    public String getFileName() {
        return fileName;
    }

    public String getToken() {
        return token;
    }
}
