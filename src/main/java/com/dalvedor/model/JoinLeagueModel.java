/*
 * Gson target for the response to joining a league: a status code and message plus one LeagueData
 * object. Every league figure (entry fee, id, team count, winner count, winning amount) stays the
 * string that was sent, so any arithmetic means parsing those strings first.
 */
package com.dalvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinLeagueModel {

    @Expose
    @SerializedName("status_id")
    private Integer statusId;

    @Expose
    @SerializedName("status_msg")
    private String statusMsg;

    @Expose
    @SerializedName("league_data")
    private LeagueData leagueData;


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

    public LeagueData getLeagueData() {
        return leagueData;
    }

    public void setLeagueData(LeagueData leagueData) {
        this.leagueData = leagueData;
    }


    /**
     * A non-static inner class, so each instance belongs to an enclosing JoinLeagueModel. Gson
     * fills it from the league_data object.
     */
    public class LeagueData {

        @Expose
        @SerializedName("entry_fee")
        private String entryFee;

        @Expose
        @SerializedName("league_id")
        private String leagueId;

        @Expose
        @SerializedName("teams")
        private String teams;

        @Expose
        @SerializedName("winners")
        private String winners;

        @Expose
        @SerializedName("winning_amount")
        private String winningAmount;

        public String getEntryFee() {
            return entryFee;
        }

        public void setEntryFee(String entryFee) {
            this.entryFee = entryFee;
        }

        public String getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(String leagueId) {
            this.leagueId = leagueId;
        }

        public String getTeams() {
            return teams;
        }

        public void setTeams(String teams) {
            this.teams = teams;
        }

        public String getWinners() {
            return winners;
        }

        public void setWinners(String winners) {
            this.winners = winners;
        }

        public String getWinningAmount() {
            return winningAmount;
        }

        public void setWinningAmount(String winningAmount) {
            this.winningAmount = winningAmount;
        }

    }
}
