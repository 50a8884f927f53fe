/*
 * Wraps a single Player in a status response that Gson fills from JSON and that Android can pass
 * between components as a Parcelable. writeToParcel writes statusId, statusMsg and playerData in
 * that order, and the Parcel constructor reads them back in the same order.
 */
package com.dalvedor.model;

import android.os.Parcelable;

import com.dalvedor.model.vo.Player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerInfoModel implements Parcelable {

    /**
     * Android calls CREATOR to rebuild an instance from a Parcel or to allocate a typed array of
     * them.
     */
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
    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;
    @SerializedName("player_data")
    @Expose
    private Player playerData;

    public PlayerInfoModel() {
    }


    protected PlayerInfoModel(android.os.Parcel in) {
        this.statusId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.statusMsg = ((String) in.readValue((String.class.getClassLoader())));
        // readValue can rebuild the Player only if Player is a type that Parcel.writeValue
        // supports, such as Parcelable or Serializable, and the Player class loader is passed so
        // the class can be found.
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

    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(statusId);
        dest.writeValue(statusMsg);
        dest.writeValue(playerData);
    }

}
