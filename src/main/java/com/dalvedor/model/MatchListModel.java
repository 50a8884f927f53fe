/*
 * Holds a list-of-matches response. Gson fills the annotated fields from JSON keys such as
 * status_id and match_data, and the Parcelable methods let the object be passed between Android
 * components. writeToParcel writes statusId, statusMsg, broadcast, currentTime, the match list and
 * dataType in that order. The Parcel constructor reads them back in the same order, so both sides
 * must change together.
 */
package com.dalvedor.model;

import android.os.Parcelable;

import com.dalvedor.model.vo.Match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MatchListModel implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and newArray lets it allocate typed
     * arrays of this class.
     */
    public final static Creator<MatchListModel> CREATOR = new Creator<MatchListModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public MatchListModel createFromParcel(android.os.Parcel in) {
            return new MatchListModel(in);
        }

        public MatchListModel[] newArray(int size) {
            return (new MatchListModel[size]);
        }

    };
    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;
    @SerializedName("broadcast")
    @Expose
    private String broadcast;
    @SerializedName("current_time")
    @Expose
    private String currentTime;
    /**
     * Starts as an empty list so the Parcel constructor has a list for readList to fill, because
     * readList adds to an existing list and does not create one.
     */
    @Expose
    @SerializedName("match_data")
    private List<Match> matchData = new ArrayList<Match>();

    /**
     * Unlike the other fields, this has no SerializedName or Expose annotation. It defaults to 0 and is set
     * through setDataType or the parcel.
     */
    private int dataType = 0;

    protected MatchListModel(android.os.Parcel in) {
        this.statusId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.statusMsg = ((String) in.readValue((String.class.getClassLoader())));
        this.broadcast = ((String) in.readValue((String.class.getClassLoader())));
        this.currentTime = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.matchData, (Match.class.getClassLoader()));
        // The value read is the Integer that writeToParcel wrote last, and it is unboxed into the
        // int field.
        this.dataType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public MatchListModel() {
    }

    public String getBroadcast() {
        return broadcast;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    /**
     * Boxes the int field, so unlike the other Integer getter this one never returns null.
     */
    public Integer getDataType() {
        return dataType;
    }

    public List<Match> getMatchData() {
        return matchData;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * The argument is unboxed into an int, so passing null throws NullPointerException.
     */
    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public void setMatchData(List<Match> matchData) {
        this.matchData = matchData;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * Returns 0 because no special contents, such as file descriptors, are flagged.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, which lets the constructor's readValue calls
     * return null for object fields that were null when written.
     */
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(statusId);
        dest.writeValue(statusMsg);
        dest.writeValue(broadcast);
        dest.writeValue(currentTime);
        dest.writeList(matchData);
        dest.writeValue(dataType);
    }

}
