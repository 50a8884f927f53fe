/*
 * Holds a play-history response that Gson fills from JSON: a status id and message, the server's
 * current_time as text, and a list of PlayHistory entries. Each entry carries counts such as
 * joined contests, played matches and the totals of contests and teams won. All of these are
 * stored as strings exactly as received. The class has no logic, so a caller must parse the counts
 * before doing any arithmetic.
 */
package com.dalvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayHistoryModel {

    @SerializedName("current_time")
    @Expose
    private String currentTime;
    /**
     * Stays null when play_history is absent from the JSON, so getPlayHistory can return null.
     */
    @SerializedName("play_history")
    @Expose
    private List<PlayHistory> playHistory = null;
    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("status_msg")
    @Expose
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
     * A non-static inner class, so each instance is tied to an enclosing PlayHistoryModel, and
     * creating one with new needs an outer instance.
     */
    public class PlayHistory {

        /**
         * Each count here is a string, so a value such as "12" must be parsed with
         * Integer.parseInt before it can be compared or summed, and non-numeric text makes that
         * call throw NumberFormatException.
         */
        @SerializedName("joined_contest")
        @Expose
        private String joinedContest;
        @SerializedName("played_matches")
        @Expose
        private String playedMatches;
        @SerializedName("total_contest_won")
        @Expose
        private String totalContestWon;
        @SerializedName("total_team_won")
        @Expose
        private String totalTeamWon;
        /**
         * totalTeams and totalTeamWon are separate strings; this class does not check that the
         * number won stays at or below the total.
         */
        @SerializedName("total_teams")
        @Expose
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
