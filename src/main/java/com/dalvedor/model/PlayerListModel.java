/*
 * Holds a player-list response from JSON, with status fields, a broadcast text, a team invite code
 * and the list of players, and implements Parcelable so it can move between Android components.
 * writeToParcel writes statusId, statusMsg, broadcast, teamInviteCode and the player list. The
 * Parcel constructor reads the same five values in the same order, so a change to one side needs
 * the matching change on the other. currentTime is filled only from JSON or its setter.
 */
package com.dalvedor.model;

import android.os.Parcelable;

import com.dalvedor.model.vo.Player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayerListModel implements Parcelable {

    /**
     * Android calls CREATOR to rebuild an instance from a Parcel or to allocate a typed array of
     * them.
     */
    public final static Creator<PlayerListModel> CREATOR = new Creator<PlayerListModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public PlayerListModel createFromParcel(android.os.Parcel in) {
            return new PlayerListModel(in);
        }

        public PlayerListModel[] newArray(int size) {
            return (new PlayerListModel[size]);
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
    @SerializedName("broadcast")
    @Expose
    private String broadcast;
    /**
     * Has a getter but no setter, so only Gson or the Parcel constructor can assign it.
     */
    @SerializedName("team_invite_code")
    @Expose
    private String teamInviteCode;
    /**
     * Null until Gson or setPlayerData assigns it; the Parcel constructor replaces it with a new
     * list before reading.
     */
    @SerializedName("player_data")
    @Expose
    private List<Player> playerData = null;

    public PlayerListModel() {
    }


    protected PlayerListModel(android.os.Parcel in) {
        this.statusId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.statusMsg = ((String) in.readValue((String.class.getClassLoader())));
        this.broadcast = ((String) in.readValue((String.class.getClassLoader())));
        this.teamInviteCode = ((String) in.readValue((String.class.getClassLoader())));
        // readList needs a list to fill
        this.playerData = new ArrayList<Player>();
        in.readList(this.playerData, (Player.class.getClassLoader()));
    }

    public int describeContents() {
        return 0;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public List<Player> getPlayerData() {
        return playerData;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public String getTeamInviteCode() {
        return teamInviteCode;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setPlayerData(List<Player> playerData) {
        this.playerData = playerData;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * The list is written last to match the constructor, which reads it after the four single
     * values.
     */
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(statusId);
        dest.writeValue(statusMsg);
        dest.writeValue(broadcast);
        dest.writeValue(teamInviteCode);
        dest.writeList(playerData);
    }

}
