package com.dalvedor.model;

import i4.a_2;
import i4.c_2;

public class JoinLeagueModel {

    @a_2
    @c_2("status_id")
    private Integer statusId;

    @a_2
    @c_2("status_msg")
    private String statusMsg;

    /**
     * Null until set, so check it before reading its values.
     */
    @a_2
    @c_2("league_data")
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
     * Inner class tied to a JoinLeagueModel instance. Every value, including the fee, team and
     * winner counts and amount, is a string. Any comparison or sum needs a parse that can throw on
     * non-numeric text.
     */
    public class LeagueData {

        @a_2
        @c_2("entry_fee")
        private String entryFee;

        @a_2
        @c_2("league_id")
        private String leagueId;

        @a_2
        @c_2("teams")
        private String teams;

        @a_2
        @c_2("winners")
        private String winners;

        @a_2
        @c_2("winning_amount")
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
