/*
 * Holds a login response decoded by Gson: a status code and message, an is_social_registered
 * integer and a UserData object. It can be passed between Android components as a Parcelable. The
 * getters and setters come before the fields they use, but Gson matches fields by their
 * @SerializedName keys, so that order has no effect.
 */
package com.dalvedor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvedor.model.vo.UserData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel implements Parcelable {

    @Expose
    @SerializedName("status_id")
    private Integer statusId;

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public Integer getIsSocialRegistered() {
        return isSocialRegistered;
    }

    public void setIsSocialRegistered(Integer isSocialRegistered) {
        this.isSocialRegistered = isSocialRegistered;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    @Expose
    @SerializedName("status_msg")
    private String statusMsg;

    @Expose
    @SerializedName("is_social_registered")
    private Integer isSocialRegistered;


    @Expose
    @SerializedName("user_data")
    private UserData userData;


    /**
     * Reads the four values in the same order writeToParcel writes them, so any added field must
     * go into the same slot in both methods.
     */
    protected LoginModel(Parcel in) {
        this.statusId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusMsg = (String) in.readValue(String.class.getClassLoader());
        this.isSocialRegistered = (Integer) in.readValue(String.class.getClassLoader());
        this.userData = (UserData) in.readValue(UserData.class.getClassLoader());
    }

    public LoginModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.statusId);
        dest.writeValue(this.statusMsg);
        dest.writeValue(this.isSocialRegistered);
        // userData is written with writeValue, so rebuilding it depends on the matching readValue
        // call, with the UserData class loader, in the constructor.
        dest.writeValue(this.userData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginModel> CREATOR = new Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel source) {
            return new LoginModel(source);
        }

        @Override
        public LoginModel[] newArray(int size) {
            return new LoginModel[size];
        }
    };
}
