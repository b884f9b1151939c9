/*
 * Splits a class list reply into two lists of Class_Model, filled from the "scheduled" and
 * "normal" arrays, plus a status.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassResponse {
    /**
     * Boxed Boolean, so a missing "status" key leaves it null rather than false.
     */
    @SerializedName("status")
   public Boolean status;
    @SerializedName("scheduled")
   public List<Class_Model> scheduledModels;
    @SerializedName("normal")
   public List<Class_Model> classModels;

    public ClassResponse() {
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<Class_Model> getScheduledModels() {
        return scheduledModels;
    }

    public List<Class_Model> getClassModels() {
        return classModels;
    }
}
