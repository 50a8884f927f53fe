/*
 * Holds a generic status response from JSON: a status code and message plus a team id, invite
 * code, token and time string, each left null when the JSON omits it. It implements Parcelable so
 * the response can pass through an Android Parcel, writing every field with writeValue and reading
 * them back in one fixed order.
 */
package com.dalvedor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusModel implements Parcelable {
    @Expose
    @SerializedName("status_id")
    private Integer status_id;
    @Expose
    @SerializedName("status_msg")
    private String status_msg;
    @Expose
    @SerializedName("team_id")
    private String team_id;
    @Expose
    @SerializedName("invite_code")
    private String invite_code;
    /**
     * The token is written into the Parcel along with the other fields, so any component that
     * receives the parcel can read it.
     */
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("current_time")
    private String currentTime;

    public StatusModel() {
    }

    /**
     * Reads invite_code before team_id, which differs from the declaration order but matches
     * writeToParcel; both must change together, or the two strings would come back swapped.
     */
    protected StatusModel(Parcel in) {
        this.status_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status_msg = (String) in.readValue(String.class.getClassLoader());
        this.invite_code = (String) in.readValue(String.class.getClassLoader());
        this.team_id = (String) in.readValue(String.class.getClassLoader());
        this.token = (String) in.readValue(String.class.getClassLoader());
        this.currentTime = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<StatusModel> CREATOR = new Creator<StatusModel>() {
        @Override
        public StatusModel createFromParcel(Parcel in) {
            return new StatusModel(in);
        }

        @Override
        public StatusModel[] newArray(int size) {
            return new StatusModel[size];
        }
    };

    public String getCurrentTime() {
        return currentTime;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public Integer getStatusId() {
        return this.status_id;
    }

    public String getStatusMsg() {
        return this.status_msg;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getToken() {
        return this.token;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setStatusId(Integer status_id) {
        this.status_id = status_id;
    }

    public void setStatusMsg(String status_msg) {
        this.status_msg = status_msg;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order status_id, status_msg, invite_code, team_id, token, currentTime is the contract
     * the Parcel constructor reads by.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.status_id);
        dest.writeValue(this.status_msg);
        dest.writeValue(this.invite_code);
        dest.writeValue(this.team_id);
        dest.writeValue(this.token);
        dest.writeValue(this.currentTime);
    }
}
