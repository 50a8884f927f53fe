/*
 * A fieldless Parcelable: writing stores nothing and reading builds an empty Profile.
 */
package com.dalvedor.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The profile object of ProfileModel. No screen reads a field of it, so it carries none.
 */
public class Profile implements Parcelable {

    public final static Parcelable.Creator<Profile> CREATOR = new Creator<Profile>() {
        public Profile createFromParcel(Parcel in) {
            // Reads nothing because writeToParcel writes nothing; any field added later must be
            // written and read in the same order.
            return new Profile();
        }

        public Profile[] newArray(int size) {
            return (new Profile[size]);
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
    }

    public int describeContents() {
        return 0;
    }
}
