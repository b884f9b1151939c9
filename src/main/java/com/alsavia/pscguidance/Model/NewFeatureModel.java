/*
 * Gson model of a feature name; because it is Serializable, it can travel in an Intent or a
 * Bundle.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewFeatureModel implements Serializable {
    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }
}
