package com.dalvedor.model;

import i4.a_2;
import i4.c_2;

import java.util.List;

/**
 * Play statistics response. The totals arrive inside a play_history list, not as top-level fields.
 */
public class PlayHistoryModel {

    @c_2("current_time")
    @a_2
    private String currentTime;
    /**
     * Null when play_history is absent, so callers must check it before indexing.
     */
    @c_2("play_history")
    @a_2
    private List<PlayHistory> playHistory = null;
    @c_2("status_id")
    @a_2
    private Integer statusId;
    @c_2("status_msg")
    @a_2
    private String statusMsg;

    public String getCurrentTime() {
        return currentTime;
    }

    public List<PlayHistory> getPlayHistory() {
        return playHistory;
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

    public void setPlayHistory(List<PlayHistory> playHistory) {
        this.playHistory = playHistory;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * This is a non-static inner class, tied to an enclosing PlayHistoryModel instance. Every
     * count is a String as received, so callers must parse it and handle null or non-numeric
     * values before doing arithmetic.
     */
    public class PlayHistory {

        @c_2("joined_contest")
        @a_2
        private String joinedContest;
        @c_2("played_matches")
        @a_2
        private String playedMatches;
        @c_2("total_contest_won")
        @a_2
        private String totalContestWon;
        @c_2("total_team_won")
        @a_2
        private String totalTeamWon;
        @c_2("total_teams")
        @a_2
        private String totalTeams;

        public String getJoinedContest() {
            return joinedContest;
        }

        public String getPlayedMatches() {
            return playedMatches;
        }

        public String getTotalContestWon() {
            return totalContestWon;
        }

        public String getTotalTeamWon() {
            return totalTeamWon;
        }

        public String getTotalTeams() {
            return totalTeams;
        }

        public void setJoinedContest(String joinedContest) {
            this.joinedContest = joinedContest;
        }

        public void setPlayedMatches(String playedMatches) {
            this.playedMatches = playedMatches;
        }

        public void setTotalContestWon(String totalContestWon) {
            this.totalContestWon = totalContestWon;
        }

        public void setTotalTeamWon(String totalTeamWon) {
            this.totalTeamWon = totalTeamWon;
        }

        public void setTotalTeams(String totalTeams) {
            this.totalTeams = totalTeams;
        }

    }

}
