package com.dalvedor.model;

import com.dalvedor.model.vo.Contest;
import com.dalvedor.model.vo.FreeEntryList;

import i4.a_2;
import i4.c_2;

import java.util.List;

/**
 * Detail response for one contest: the contest itself, leaderboard rows, and side data such as
 * free entries and broadcast text.
 */
public class ContestDetailModel {

    @c_2("status_id")
    @a_2
    private Integer statusId;
    @c_2("status_msg")
    @a_2
    private String statusMsg;
    @c_2("team_count")
    @a_2
    private Integer teamCount;
    /**
     * A single Contest, unlike CompletedContestModel, where leagueData is a list of contests.
     */
    @c_2("league_data")
    @a_2
    private Contest leagueData;

    /**
     * page and records are boxed Integers. They are null when unset, and unboxing them then throws
     * a NullPointerException.
     */
    @c_2("page")
    @a_2
    private Integer page;

    @c_2("current_time")
    @a_2
    private String currentTime;

    @c_2("records")
    @a_2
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

    public List<LeaderboardData> getLeaderBoardData() {
        return leaderBoardData;
    }

    public void setLeaderBoardData(List<LeaderboardData> leaderBoardData) {
        this.leaderBoardData = leaderBoardData;
    }

    /**
     * Declared after its accessors. It is null until set, which is different from an empty
     * leaderboard.
     */
    @c_2("leaderboard_data")
    @a_2
    private List<LeaderboardData> leaderBoardData = null;

    @c_2("free_entry_list")
    @a_2
    private List<FreeEntryList> freeEntryList = null;

    @c_2("broadcast")
    @a_2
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
     * A non-static inner class, so each row needs an enclosing ContestDetailModel. Creating one
     * elsewhere is written outer.new LeaderboardData().
     */
    public class LeaderboardData {

        @c_2("user_team_prefix")
        @a_2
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

        @c_2("team_id")
        @a_2
        private String teamId;

        @c_2("user_team_name")
        @a_2
        private String userTeamName;

        /**
         * Points are kept as text. Parse them before any arithmetic, and expect null when unset.
         */
        @c_2("team_live_points")
        @a_2
        private String teamLivePoints;

        /**
         * rank and previousRank are strings. Parse them before comparing, since text order puts
         * "10" before "9".
         */
        @c_2("rank")
        @a_2
        private String rank;

        @c_2("previous_rank")
        @a_2
        private String previousRank;

        @c_2("winning_amount")
        @a_2
        private String winningAmount;

        @c_2("match_id")
        @a_2
        private String matchId;


    }


}
