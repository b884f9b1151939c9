/*
 * Gson maps a "what's new" JSON entry onto this class: the "message" key fills the title, and
 * "updates" fills the feature list beside the date and id; only getters are exposed.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Serializable lets an instance travel inside a Bundle or Intent extra as one object.
 */
public class WhatsNewModel implements Serializable {

    @SerializedName("message")
    public String title;

    @SerializedName("updates")
    public ArrayList<NewFeatureModel> features;

    @SerializedName("date")
    public String date;

    @SerializedName("id")
    public int id;

    public String getDate() {
        return date;
    }

    public ArrayList<NewFeatureModel> getFeatures() {
        return features;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
