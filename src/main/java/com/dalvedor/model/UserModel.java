/*
 * Holds a user response from JSON, a status code and message plus a UserData object, and
 * implements Parcelable so it can pass through an Android Parcel.
 */
package com.dalvedor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvedor.model.vo.UserData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserModel implements Parcelable {
    @Expose
    @SerializedName("status_id")
    private Integer statusId;
    @Expose
    @SerializedName("status_msg")
    private String statusMsg;
    @Expose
    @SerializedName("user_data")
    private UserData userData;

    public UserModel() {
    }

    /**
     * Reads the status id, message and user data in the order writeToParcel writes them; UserData
     * is rebuilt with its own class loader.
     */
    protected UserModel(Parcel in) {
        this.statusId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusMsg = (String) in.readValue(String.class.getClassLoader());
        this.userData = (UserData) in.readValue(UserData.class.getClassLoader());
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    public Integer getStatusId() {
        return this.statusId;
    }

    public String getStatusMsg() {
        return this.statusMsg;
    }

    public UserData getUserData() {
        return this.userData;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.statusId);
        dest.writeValue(this.statusMsg);
        // writeValue only accepts types Parcel knows, such as Parcelable or Serializable objects,
        // and throws a RuntimeException for others, so UserData must be one of them; a null value
        // is written as null.
        dest.writeValue(this.userData);
    }
}
