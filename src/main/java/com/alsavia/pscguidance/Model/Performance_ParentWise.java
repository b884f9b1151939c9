/*
 * Per-subject performance row that Gson fills from JSON and that Android can pass between
 * components as a Parcelable; writeToParcel and CREATOR must keep the same field order.
 */
package com.alsavia.pscguidance.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** The user's totals in one parent subject. */
public class Performance_ParentWise implements Parcelable {
    @SerializedName("parent_id")
    public int parent_id;
    @SerializedName("subject")
    public String subject;
    @SerializedName("total_qs")
    public int total_qs;
    @SerializedName("correct")
    public int correct;
    @SerializedName("wrong")
    public int wrong;
    @SerializedName("unanswered")
    public int unanswered;

    /**
     * Reads the fields back in exactly the order writeToParcel writes them: parent_id, subject,
     * total_qs, correct, wrong, unanswered. A new field must go in at the same place in both.
     */
    public static final Creator<Performance_ParentWise> CREATOR = new Creator<Performance_ParentWise>() {
        @Override
        public Performance_ParentWise createFromParcel(Parcel in) {
            Performance_ParentWise parentWise = new Performance_ParentWise();
            parentWise.parent_id = in.readInt();
            parentWise.subject = in.readString();
            parentWise.total_qs = in.readInt();
            parentWise.correct = in.readInt();
            parentWise.wrong = in.readInt();
            parentWise.unanswered = in.readInt();
            return parentWise;
        }

        @Override
        public Performance_ParentWise[] newArray(int size) {
            // Fills nothing; the array holds nulls of the given size.
            return new Performance_ParentWise[size];
        }
    };

    /**
     * 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(parent_id);
        dest.writeString(subject);
        dest.writeInt(total_qs);
        dest.writeInt(correct);
        dest.writeInt(wrong);
        dest.writeInt(unanswered);
    }
}
