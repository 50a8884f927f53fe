/*
 * Holds a recent-winnings response that Gson fills from JSON: status fields, the server's current
 * time and a list of RecentWinning entries. Each entry gives a match title, a winning date, the
 * amount won and the entry fee. Every entry value is kept as text, so dates and amounts must be
 * parsed before they are used.
 */
package com.dalvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentWinningModel {

    @SerializedName("current_time")
    @Expose
    private String currentTime;
    /**
     * Stays null when recent_winning is absent from the JSON, so getRecentWinning can return null.
     */
    @SerializedName("recent_winning")
    @Expose
    private List<RecentWinning> recentWinning = null;
    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;

    public String getCurrentTime() {
        return currentTime;
    }

    public List<RecentWinning> getRecentWinning() {
        return recentWinning;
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

    public void setRecentWinning(List<RecentWinning> recentWinning) {
        this.recentWinning = recentWinning;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * RecentWinningModel, and creating one with new needs an outer instance.
     */
    public class RecentWinning {

        @SerializedName("match_title")
        @Expose
        private String matchTitle;
        @SerializedName("winning_date")
        @Expose
        private String winningDate;
        /**
         * The amount and the fee are strings, and comparing them as text puts "100" before "20",
         * so parse them to numbers before sorting or doing arithmetic.
         */
        @SerializedName("winning_amount")
        @Expose
        private String winningAmount;
        @SerializedName("entry_fee")
        @Expose
        private String entryFee;

        public String getEntryFee() {
            return entryFee;
        }

        public String getMatchTitle() {
            return matchTitle;
        }

        public String getWinningAmount() {
            return winningAmount;
        }

        public String getWinningDate() {
            return winningDate;
        }

        public void setEntryFee(String entryFee) {
            this.entryFee = entryFee;
        }

        public void setMatchTitle(String matchTitle) {
            this.matchTitle = matchTitle;
        }

        public void setWinningAmount(String winningAmount) {
            this.winningAmount = winningAmount;
        }

        public void setWinningDate(String winningDate) {
            this.winningDate = winningDate;
        }

    }

}
