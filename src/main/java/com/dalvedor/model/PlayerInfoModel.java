package com.dalvedor.model;

import android.os.Parcelable;

import com.dalvedor.model.vo.Player;

import i4.a_2;
import i4.c_2;

/**
 * Single-player response. It is parcelled as statusId, statusMsg, playerData, and the constructor
 * must read back in that same order.
 */
public class PlayerInfoModel implements Parcelable {

    public final static Creator<PlayerInfoModel> CREATOR = new Creator<PlayerInfoModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public PlayerInfoModel createFromParcel(android.os.Parcel in) {
            return new PlayerInfoModel(in);
        }

        public PlayerInfoModel[] newArray(int size) {
            return (new PlayerInfoModel[size]);
        }

    };
    @c_2("status_id")
    @a_2
    private Integer statusId;
    @c_2("status_msg")
    @a_2
    private String statusMsg;
    @c_2("player_data")
    @a_2
    private Player playerData;

    public PlayerInfoModel() {
    }


    protected PlayerInfoModel(android.os.Parcel in) {
        this.statusId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.statusMsg = ((String) in.readValue((String.class.getClassLoader())));
        // Player's class loader is required here so that readValue can rebuild the nested object.
        this.playerData = ((Player) in.readValue((Player.class.getClassLoader())));
    }

    public int describeContents() {
        return 0;
    }

    public Player getPlayerData() {
        return playerData;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setPlayerData(Player playerData) {
        this.playerData = playerData;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * writeValue accepts only types Parcel knows, such as Parcelable or Serializable. Player must
     * remain one of them, or writing throws.
     */
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(statusId);
        dest.writeValue(statusMsg);
        dest.writeValue(playerData);
    }

}
