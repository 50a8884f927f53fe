/*
 * Holds a team-list response that Gson fills from the keys status_id, status_msg, current_time and
 * team_data, and that can be passed between Android components as a Parcelable. writeToParcel
 * writes statusId, statusMsg and the team list in that order, and the Parcel constructor reads
 * those three back in the same order. Those three fields are all that pass through the parcel.
 */
package com.dalvedor.model;

import android.os.Parcelable;

import com.dalvedor.model.vo.Team;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyTeamModel implements Parcelable {

    /**
     * Android calls CREATOR to rebuild an instance from a Parcel or to allocate a typed array of
     * them.
     */
    public final static Parcelable.Creator<MyTeamModel> CREATOR = new Parcelable.Creator<MyTeamModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public MyTeamModel createFromParcel(android.os.Parcel in) {
            return new MyTeamModel(in);
        }

        public MyTeamModel[] newArray(int size) {
            return (new MyTeamModel[size]);
        }

    };
    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;
    @SerializedName("current_time")
    @Expose
    private String currentTime;
    /**
     * Stays null until Gson or setTeamData assigns it, so callers of getTeamData must handle null
     * after JSON parsing.
     */
    @Expose
    @SerializedName("team_data")
    private List<Team> teamData = null;

    public MyTeamModel() {
    }

    protected MyTeamModel(android.os.Parcel in) {
        this.statusId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.statusMsg = ((String) in.readValue((String.class.getClassLoader())));
        // This field starts as null and readList only adds to an existing list, so a new list is
        // made first.
        this.teamData = new ArrayList<Team>();
        in.readList(this.teamData, (Team.class.getClassLoader()));
    }

    public int describeContents() {
        return 0;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public List<Team> getTeamData() {
        return teamData;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setTeamData(List<Team> teamData) {
        this.teamData = teamData;
    }

    /**
     * The write order here must match the read order in the Parcel constructor, because a Parcel
     * stores values in sequence without field names.
     */
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(statusId);
        dest.writeValue(statusMsg);
        dest.writeList(teamData);
    }

}
