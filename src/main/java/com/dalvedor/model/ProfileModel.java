/*
 * Wraps a user Profile with a success flag and an error message, mapped from the JSON keys Success
 * and ErrorMessage. Those keys are capitalised, unlike the snake_case keys of the sibling models.
 * It is Parcelable: writeToParcel writes success, errorMessage and profile in that order, and the
 * Parcel constructor reads them back in the same order.
 */
package com.dalvedor.model;

import android.os.Parcelable;

import com.dalvedor.model.vo.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileModel implements Parcelable {

    public final static Creator<ProfileModel> CREATOR = new Creator<ProfileModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ProfileModel createFromParcel(android.os.Parcel in) {
            return new ProfileModel(in);
        }

        public ProfileModel[] newArray(int size) {
            return (new ProfileModel[size]);
        }

    };
    /**
     * Declared as Boolean rather than boolean, so it is null when the key is missing, and unboxing
     * it directly, as in an if test, would then throw NullPointerException.
     */
    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("profile")
    @Expose
    private Profile profile;

    public ProfileModel() {
    }

    protected ProfileModel(android.os.Parcel in) {
        this.success = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.errorMessage = ((String) in.readValue((String.class.getClassLoader())));
        // The Profile can be read back only if its type is one that Parcel.writeValue supports,
        // and its class loader is passed so the class can be found.
        this.profile = ((Profile) in.readValue((Profile.class.getClassLoader())));
    }

    public int describeContents() {
        return 0;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Profile getProfile() {
        return profile;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(success);
        dest.writeValue(errorMessage);
        dest.writeValue(profile);
    }

}
