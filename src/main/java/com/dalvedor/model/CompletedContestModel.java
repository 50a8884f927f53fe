/*
 * Models a reply listing finished contests: status id and message, a server time string, and a
 * list of nested Contest records with title, fees, winner count, points, rank, team counts and
 * winnings. Gson fills both levels from JSON keys. Both classes are Parcelable, so the reply can
 * be sent between Android components. The outer writeToParcel writes status id, message, list,
 * then time, and its Parcel constructor reads them back in that same order. Contest does the same
 * with its eleven fields, so changing a field means changing the write, the read and their order
 * together.
 */
package com.dalvedor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CompletedContestModel implements Parcelable {

    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;

    /**
     * Server time as a string. It is the last value in the parcel layout, although it is declared
     * before leagueData.
     */
    @SerializedName("current_time")
    @Expose
    private String currentTime;

    /**
     * Elements are the nested CompletedContestModel.Contest, not the vo Contest used by
     * ContestCategoryModel and ContestDetailModel.
     */
    @SerializedName("league_data")
    @Expose
    private List<Contest> leagueData = null;

    public String getCurrentTime() {
        return currentTime;
    }

    public List<Contest> getLeagueData() {
        return leagueData;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setLeagueData(List<Contest> leagueData) {
        this.leagueData = leagueData;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * Leaves every field null until Gson or the setters fill it.
     */
    public CompletedContestModel() {

    }

    protected CompletedContestModel(Parcel in) {
        this.statusId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.statusMsg = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so one has to be there first
        this.leagueData = new ArrayList<>();
        // Contest's class loader lets readList find Contest.CREATOR for each element. A null list
        // written by writeList reads back as this empty list.
        in.readList(this.leagueData, (Contest.class.getClassLoader()));
        // Read after the list because writeToParcel writes currentTime last. Swapping the order on
        // either side would misalign this and every value after it.
        this.currentTime = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusId);
        dest.writeValue(statusMsg);
        // writeList passes each element through writeValue, which calls Contest.writeToParcel
        // since Contest is Parcelable.
        dest.writeList(leagueData);
        dest.writeValue(currentTime);
    }

    /**
     * Static CREATOR the platform reads to rebuild a CompletedContestModel from a parcel; newArray
     * gives typed arrays.
     */
    public final static Parcelable.Creator<CompletedContestModel> CREATOR = new Parcelable.Creator<CompletedContestModel>() {
        public CompletedContestModel createFromParcel(Parcel in) {
            return new CompletedContestModel(in);
        }

        public CompletedContestModel[] newArray(int size) {
            return (new CompletedContestModel[size]);
        }
    };


    /**
     * Static nested class, so Gson and the CREATOR can create it without an outer model. All
     * eleven values are Strings, including amounts, ranks and counts, so sorting or summing them
     * needs parsing first.
     */
    public static class Contest implements Parcelable {
        @SerializedName("league_id")
        @Expose
        private String leagueId;
        @SerializedName("league_title")
        @Expose
        private String leagueTitle;
        @SerializedName("league_winning_amount")
        @Expose
        private String leagueWinningAmount;
        @SerializedName("league_entry_fee")
        @Expose
        private String leagueEntryFee;
        @SerializedName("league_no_of_winners")
        @Expose
        private String leagueNoOfWinners;
        @SerializedName("team_live_points")
        @Expose
        private String teamLivePoints;
        @SerializedName("rank")
        @Expose
        private String rank;
        @SerializedName("no_of_teams")
        @Expose
        private String noOfTeams;
        @SerializedName("joined_members")
        @Expose
        private String joinedMembers;
        @SerializedName("winning_amount")
        @Expose
        private String winningAmount;
        @SerializedName("previous_rank")
        @Expose
        private String previousRank;

        public String getJoinedMembers() {
            return joinedMembers;
        }

        public String getLeagueEntryFee() {
            return leagueEntryFee;
        }

        public String getLeagueId() {
            return leagueId;
        }

        public String getLeagueNoOfWinners() {
            return leagueNoOfWinners;
        }

        public String getLeagueTitle() {
            return leagueTitle;
        }

        public String getLeagueWinningAmount() {
            return leagueWinningAmount;
        }

        public String getNoOfTeams() {
            return noOfTeams;
        }

        public String getPreviousRank() {
            return previousRank;
        }

        public String getRank() {
            return rank;
        }

        public String getTeamLivePoints() {
            return teamLivePoints;
        }

        public String getWinningAmount() {
            return winningAmount;
        }

        public void setJoinedMembers(String joinedMembers) {
            this.joinedMembers = joinedMembers;
        }

        public void setLeagueEntryFee(String leagueEntryFee) {
            this.leagueEntryFee = leagueEntryFee;
        }

        public void setLeagueId(String leagueId) {
            this.leagueId = leagueId;
        }

        public void setLeagueNoOfWinners(String leagueNoOfWinners) {
            this.leagueNoOfWinners = leagueNoOfWinners;
        }

        public void setLeagueTitle(String leagueTitle) {
            this.leagueTitle = leagueTitle;
        }

        public void setLeagueWinningAmount(String leagueWinningAmount) {
            this.leagueWinningAmount = leagueWinningAmount;
        }

        public void setNoOfTeams(String noOfTeams) {
            this.noOfTeams = noOfTeams;
        }

        public void setPreviousRank(String previousRank) {
            this.previousRank = previousRank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setTeamLivePoints(String teamLivePoints) {
            this.teamLivePoints = teamLivePoints;
        }

        public void setWinningAmount(String winningAmount) {
            this.winningAmount = winningAmount;
        }

        /**
         * Lets Gson and callers build an empty Contest whose fields stay null until set.
         */
        public Contest() {

        }


        /**
         * Returns 0 because nothing written is a file descriptor.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * Reads the eleven values in exactly the order writeToParcel writes them. Each readValue
         * returns null for a value that was written as null.
         */
        protected Contest(Parcel in) {
            this.leagueId = ((String) in.readValue((String.class.getClassLoader())));
            this.leagueTitle = ((String) in.readValue((String.class.getClassLoader())));
            this.leagueWinningAmount = ((String) in.readValue((String.class.getClassLoader())));
            this.leagueEntryFee = ((String) in.readValue((String.class.getClassLoader())));
            this.leagueNoOfWinners = ((String) in.readValue((String.class.getClassLoader())));
            this.teamLivePoints = ((String) in.readValue((String.class.getClassLoader())));
            this.rank = ((String) in.readValue((String.class.getClassLoader())));
            this.noOfTeams = ((String) in.readValue((String.class.getClassLoader())));
            this.joinedMembers = ((String) in.readValue((String.class.getClassLoader())));
            this.winningAmount = ((String) in.readValue((String.class.getClassLoader())));
            this.previousRank = ((String) in.readValue((String.class.getClassLoader())));
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(leagueId);
            dest.writeValue(leagueTitle);
            dest.writeValue(leagueWinningAmount);
            dest.writeValue(leagueEntryFee);
            dest.writeValue(leagueNoOfWinners);
            dest.writeValue(teamLivePoints);
            dest.writeValue(rank);
            dest.writeValue(noOfTeams);
            dest.writeValue(joinedMembers);
            dest.writeValue(winningAmount);
            dest.writeValue(previousRank);
        }


        /**
         * Reached through Contest's class loader when the outer model's readList rebuilds each
         * list element.
         */
        public final static Creator<Contest> CREATOR = new Creator<Contest>() {
            public Contest createFromParcel(Parcel in) {
                return new Contest(in);
            }

            public Contest[] newArray(int size) {
                return (new Contest[size]);
            }

        };
    }


}
