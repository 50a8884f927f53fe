/*
 * Holds a match-info response decoded by Gson (status, server time and one Match) plus a local
 * dataType tag, and can be passed between Android components as a Parcelable. All five fields,
 * dataType included, are written with writeValue and read back with readValue in the same order.
 */
package com.dalvedor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvedor.model.vo.Match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchInfoModel implements Parcelable {

    @Expose
    @SerializedName("status_id")
    private Integer statusId;

    @Expose
    @SerializedName("status_msg")
    private String statusMsg;

    @Expose
    @SerializedName("current_time")
    private String currentTime;

    @Expose
    @SerializedName("match_data")
    private Match matchData;

    /**
     * Has no Gson annotations and keeps its default of 0 until setDataType is called, but it is
     * still written to and read from the parcel.
     */
    private int dataType = 0;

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

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public Match getMatchData() {
        return matchData;
    }

    public void setMatchData(Match matchData) {
        this.matchData = matchData;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Integer getDataType() {
        return dataType;
    }

    /**
     * Unboxes its argument into the int field, so passing null throws NullPointerException.
     */
    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    protected MatchInfoModel(Parcel in) {
        this.statusId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusMsg = (String) in.readValue(String.class.getClassLoader());
        this.currentTime = (String) in.readValue(String.class.getClassLoader());
        this.matchData = (Match) in.readValue(Match.class.getClassLoader());
        // readValue returns the Integer that writeValue stored for dataType, and Java unboxes it
        // into the int field.
        this.dataType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public MatchInfoModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.statusId);
        dest.writeValue(this.statusMsg);
        dest.writeValue(this.currentTime);
        dest.writeValue(this.matchData);
        dest.writeValue(this.dataType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MatchInfoModel> CREATOR = new Parcelable.Creator<MatchInfoModel>() {
        @Override
        public MatchInfoModel createFromParcel(Parcel source) {
            return new MatchInfoModel(source);
        }

        @Override
        public MatchInfoModel[] newArray(int size) {
            return new MatchInfoModel[size];
        }
    };
}
