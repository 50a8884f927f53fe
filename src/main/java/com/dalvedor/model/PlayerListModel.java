package com.dalvedor.model;

import android.os.Parcelable;

import com.dalvedor.model.vo.Player;

import i4.a_2;
import i4.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Player list response. It is parcelled as statusId, statusMsg, broadcast, teamInviteCode,
 * playerData, and both sides must keep this order.
 */
public class PlayerListModel implements Parcelable {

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
    @c_2("status_id")
    @a_2
    private Integer statusId;
    @c_2("status_msg")
    @a_2
    private String statusMsg;
    @c_2("current_time")
    @a_2
    private String currentTime;
    @c_2("broadcast")
    @a_2
    private String broadcast;
    @c_2("team_invite_code")
    @a_2
    private String teamInviteCode;
    /**
     * Null after parsing when player_data is absent. The Parcel constructor replaces it with a
     * list, which may be empty.
     */
    @c_2("player_data")
    @a_2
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
        // A null list is written as a count of -1, which adds nothing here, so it comes back as an
        // empty list, not null.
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

    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(statusId);
        dest.writeValue(statusMsg);
        dest.writeValue(broadcast);
        dest.writeValue(teamInviteCode);
        dest.writeList(playerData);
    }

}
