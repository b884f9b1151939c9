/*
 * A study-material reply: a status flag and a "result" array parsed into NotesResult entries, so
 * materials share the row shape of notes.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudyMaterialResponse {
    @SerializedName("status")
    public boolean status;
    @SerializedName("result")
    public ArrayList<NotesResult> materials;

    public ArrayList<NotesResult> getMaterials() {
        return materials;
    }
}
