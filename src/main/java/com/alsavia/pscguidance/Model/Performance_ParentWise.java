package com.alsavia.pscguidance.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class Performance_ParentWise implements Parcelable {
    public static final Creator<Performance_ParentWise> CREATOR = new Creator<Performance_ParentWise>() {
        @Override
        public Performance_ParentWise createFromParcel(Parcel in) {
            return new Performance_ParentWise();
        }

        @Override
        public Performance_ParentWise[] newArray(int size) {
            return new Performance_ParentWise[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
