/*
 * Holds a status response whose data entries each carry a winner count and a list of rank-range
 * prize splits, filled field by field by Gson from the JSON keys named in @SerializedName. Data
 * and WinningBreakup are inner classes, so each of their instances belongs to an enclosing
 * WinnerPlansModel. Every value apart from the status id and the teamSelected flag stays a String
 * as received.
 */
package com.dalvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WinnerPlansModel {
    @Expose
    @SerializedName("status_id")
    private Integer statusId;
    @Expose
    @SerializedName("status_msg")
    private String statusMsg;
    /**
     * Stays null when the response has no "data" key, so callers should null-check getData()
     * before iterating it.
     */
    @Expose
    @SerializedName("data")
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }


    public class Data {
        @Expose
        @SerializedName("winner_count")
        private String winnerCount;
        @Expose
        @SerializedName("winning_breakup")
        private List<WinningBreakup> winningBreakup = null;

        private boolean teamSelected;

        public String getWinnerCount() {
            return winnerCount;
        }

        public List<WinningBreakup> getWinningBreakup() {
            return winningBreakup;
        }


        public boolean isTeamSelected() {
            return teamSelected;
        }

        public void setTeamSelected(boolean teamSelected) {
            this.teamSelected = teamSelected;
        }

        public void setWinnerCount(String winnerCount) {
            this.winnerCount = winnerCount;
        }

        public void setWinningBreakup(List<WinningBreakup> winningBreakup) {
            this.winningBreakup = winningBreakup;
        }

    }

    /**
     * One prize tier in which prizePercent applies to the rank range rankFrom to rankTo. Both
     * bounds are kept as text, so comparing them numerically needs parsing first.
     */
    public class WinningBreakup {
        @Expose
        @SerializedName("prize_percent")
        private String prizePercent;
        @Expose
        @SerializedName("rank_from")
        private String rankFrom;
        @Expose
        @SerializedName("rank_to")
        private String rankTo;

        public String getPrizePercent() {
            return prizePercent;
        }

        public String getRankFrom() {
            return rankFrom;
        }

        public String getRankTo() {
            return rankTo;
        }

        public void setPrizePercent(String prizePercent) {
            this.prizePercent = prizePercent;
        }

        public void setRankFrom(String rankFrom) {
            this.rankFrom = rankFrom;
        }

        public void setRankTo(String rankTo) {
            this.rankTo = rankTo;
        }

    }
}
