/*
 * Models a reply for a single contest. It holds a status id and message, a team count, the contest
 * itself as a vo Contest, leaderboard rows of LeaderboardData, a page number and record count,
 * server time, a broadcast text and a free entry list. Gson fills every field from its JSON key,
 * including the nested leaderboard rows. The accessors only read and write these fields, with no
 * checks or conversions. Any key absent from the reply leaves its field null, since every field is
 * an object type.
 */
package com.dalvedor.model;

import com.dalvedor.model.vo.Contest;
import com.dalvedor.model.vo.FreeEntryList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContestDetailModel {

    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;
    @SerializedName("team_count")
    @Expose
    private Integer teamCount;
    /**
     * A single vo Contest here, while in CompletedContestModel the league_data key maps to a list
     * of its nested Contest. The same key name therefore has different shapes in the two replies.
     */
    @SerializedName("league_data")
    @Expose
    private Contest leagueData;

    /**
     * page and records arrive in the same reply as leaderboard_data, but nothing in this class
     * relates them to the size of that list.
     */
    @SerializedName("page")
    @Expose
    private Integer page;

    @SerializedName("current_time")
    @Expose
    private String currentTime;

    @SerializedName("records")
    @Expose
    private Integer records;

    public Integer getRecords() {
        return records;
    }

    public void setRecords(Integer records) {
        this.records = records;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Returns the rows exactly as parsed; this class neither sorts nor filters them.
     */
    public List<LeaderboardData> getLeaderBoardData() {
        return leaderBoardData;
    }

    public void setLeaderBoardData(List<LeaderboardData> leaderBoardData) {
        this.leaderBoardData = leaderBoardData;
    }

    @SerializedName("leaderboard_data")
    @Expose
    private List<LeaderboardData> leaderBoardData = null;

    @SerializedName("free_entry_list")
    @Expose
    private List<FreeEntryList> freeEntryList = null;

    @SerializedName("broadcast")
    @Expose
    private String broadcast;

    public String getBroadcast() {
        return broadcast;
    }

    public List<FreeEntryList> getFreeEntryList() {
        return freeEntryList;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public void setFreeEntryList(List<FreeEntryList> freeEntryList) {
        this.freeEntryList = freeEntryList;
    }

    public Contest getLeagueData() {
        return leagueData;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public Integer getTeamCount() {
        return teamCount;
    }

    public void setLeagueData(Contest leagueData) {
        this.leagueData = leagueData;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setTeamCount(Integer teamCount) {
        this.teamCount = teamCount;
    }

    /**
     * Non-static inner class, so outside code needs a ContestDetailModel instance to build one
     * (model.new LeaderboardData()); Gson creates the rows while reading leaderboard_data. Its
     * accessors come first and its fields follow. Rank, previous rank, points and winnings are all
     * Strings, so ordering rows by rank or points needs numeric parsing first, otherwise "10"
     * sorts before "9".
     */
    public class LeaderboardData {

        @SerializedName("user_team_prefix")
        @Expose
        private String userTeamPrefix;

        public String getUserTeamPrefix() {
            return userTeamPrefix;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getUserTeamName() {
            return userTeamName;
        }

        public String getTeamLivePoints() {
            return teamLivePoints;
        }

        public String getRank() {
            return rank;
        }

        public String getPreviousRank() {
            return previousRank;
        }

        public String getWinningAmount() {
            return winningAmount;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setPreviousRank(String previousRank) {
            this.previousRank = previousRank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public void setTeamLivePoints(String teamLivePoints) {
            this.teamLivePoints = teamLivePoints;
        }

        public void setUserTeamName(String userTeamName) {
            this.userTeamName = userTeamName;
        }

        public void setUserTeamPrefix(String userTeamPrefix) {
            this.userTeamPrefix = userTeamPrefix;
        }

        public void setWinningAmount(String winningAmount) {
            this.winningAmount = winningAmount;
        }

        @SerializedName("team_id")
        @Expose
        private String teamId;

        @SerializedName("user_team_name")
        @Expose
        private String userTeamName;

        @SerializedName("team_live_points")
        @Expose
        private String teamLivePoints;

        @SerializedName("rank")
        @Expose
        private String rank;

        @SerializedName("previous_rank")
        @Expose
        private String previousRank;

        @SerializedName("winning_amount")
        @Expose
        private String winningAmount;

        /**
         * Each row carries its own match id, separate from any field of the enclosing model.
         */
        @SerializedName("match_id")
        @Expose
        private String matchId;


    }


}
