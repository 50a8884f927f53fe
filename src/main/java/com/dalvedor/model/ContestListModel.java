/*
 * Holds a contest-list response decoded by Gson from JSON keys such as status_id and contest_list,
 * and lets it travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must stay in step field by field, because the parcel carries no names, only order.
 * Contest and FreeEntryList items go through Parcel list calls. TeamCountList entries are not
 * Parcelable, so they are written by hand as a count followed by two strings each. Android calls
 * CREATOR to rebuild an instance from a parcel.
 */
package com.dalvedor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvedor.model.vo.Contest;
import com.dalvedor.model.vo.FreeEntryList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContestListModel implements Parcelable {

    @Expose
    @SerializedName("status_id")
    private Integer statusId;

    @Expose
    @SerializedName("status_msg")
    private String statusMsg;

    @Expose
    @SerializedName("broadcast")
    private String broadcast;

    @Expose
    @SerializedName("joined_league_count")
    private Integer joinedLeagueCount;

    @Expose
    @SerializedName("team_count")
    private Integer teamCount;

    @Expose
    @SerializedName("contest_list")
    private List<Contest> contestList = new ArrayList<>();

    @Expose
    @SerializedName("team_count_list")
    private List<TeamCountList> teamCountList = new ArrayList<>();

    @Expose
    @SerializedName("free_entry_list")
    private List<FreeEntryList> freeEntryList = null;

    @Expose
    @SerializedName("current_time")
    private String currentTime;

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

    public String getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public Integer getJoinedLeagueCount() {
        return joinedLeagueCount;
    }

    public void setJoinedLeagueCount(Integer joinedLeagueCount) {
        this.joinedLeagueCount = joinedLeagueCount;
    }


    public Integer getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(Integer teamCount) {
        this.teamCount = teamCount;
    }

    public List<Contest> getContestList() {
        return contestList;
    }

    public void setContestList(List<Contest> contestList) {
        this.contestList = contestList;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing ContestListModel, which the
     * Parcel constructor supplies when it calls new TeamCountList(). Both values stay as the
     * strings the JSON gives.
     */
    public class TeamCountList {

        @Expose
        @SerializedName("league_id")
        private String leagueId;

        @Expose
        @SerializedName("team_count")
        private String teamCount;

        public String getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(String leagueId) {
            this.leagueId = leagueId;
        }

        public String getTeamCount() {
            return teamCount;
        }

        public void setTeamCount(String teamCount) {
            this.teamCount = teamCount;
        }

    }


    public List<TeamCountList> getTeamCountList() {
        return teamCountList;
    }

    public void setTeamCountList(List<TeamCountList> teamCountList) {
        this.teamCountList = teamCountList;
    }

    public List<FreeEntryList> getFreeEntryList() {
        return freeEntryList;
    }

    public void setFreeEntryList(List<FreeEntryList> freeEntryList) {
        this.freeEntryList = freeEntryList;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so any new field must go into
     * the same position in both methods.
     */
    protected ContestListModel(Parcel in) {
        this.statusId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusMsg = (String) in.readValue(String.class.getClassLoader());
        this.broadcast = (String) in.readValue(String.class.getClassLoader());
        this.joinedLeagueCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.teamCount = (Integer) in.readValue(Integer.class.getClassLoader());
        in.readList(this.contestList, Contest.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        this.freeEntryList = new ArrayList<>();
        in.readList(this.freeEntryList, FreeEntryList.class.getClassLoader());
        // A count of -1, written when the list was null, makes the loop run zero times, so the
        // rebuilt list is empty rather than null. A count of 2 reads four strings in turn:
        // leagueId, teamCount, leagueId, teamCount.
        int teamCountSize = in.readInt();
        for (int i = 0; i < teamCountSize; i++) {
            TeamCountList item = new TeamCountList();
            item.setLeagueId(in.readString());
            item.setTeamCount(in.readString());
            this.teamCountList.add(item);
        }
        this.currentTime = (String) in.readValue(String.class.getClassLoader());
    }

    public ContestListModel() {
    }

    /**
     * Writes in the exact order the Parcel constructor reads: five values, two lists, the team
     * count entries, then currentTime. writeValue also accepts null for these fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.statusId);
        dest.writeValue(this.statusMsg);
        dest.writeValue(this.broadcast);
        dest.writeValue(this.joinedLeagueCount);
        dest.writeValue(this.teamCount);
        dest.writeList(this.contestList);
        dest.writeList(this.freeEntryList);
        // -1 marks a null list, and the reader's loop then reads no entries.
        dest.writeInt(this.teamCountList == null ? -1 : this.teamCountList.size());
        if (this.teamCountList != null) {
            // Each entry is two strings, which match the two readString calls per item in the
            // constructor.
            for (TeamCountList item : this.teamCountList) {
                dest.writeString(item.getLeagueId());
                dest.writeString(item.getTeamCount());
            }
        }
        dest.writeValue(this.currentTime);
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild a model and newArray to allocate typed arrays when
     * models are parcelled as an array.
     */
    public static final Creator<ContestListModel> CREATOR = new Creator<ContestListModel>() {
        @Override
        public ContestListModel createFromParcel(Parcel source) {
            return new ContestListModel(source);
        }

        @Override
        public ContestListModel[] newArray(int size) {
            return new ContestListModel[size];
        }
    };
}
