package com.dalvedor.model;

import i4.a_2;
import i4.c_2;

import java.util.List;

/**
 * Recent winnings response, with current_time alongside the list.
 */
public class RecentWinningModel {

    @c_2("current_time")
    @a_2
    private String currentTime;
    /**
     * Null when recent_winning is absent, so callers must check it before iterating.
     */
    @c_2("recent_winning")
    @a_2
    private List<RecentWinning> recentWinning = null;
    @c_2("status_id")
    @a_2
    private Integer statusId;
    @c_2("status_msg")
    @a_2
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
     * This is a non-static inner class, bound to an enclosing RecentWinningModel. Amounts, entry
     * fee and date are strings as received, so callers must parse them and handle null before
     * comparing or summing.
     */
    public class RecentWinning {

        @c_2("match_title")
        @a_2
        private String matchTitle;
        @c_2("winning_date")
        @a_2
        private String winningDate;
        @c_2("winning_amount")
        @a_2
        private String winningAmount;
        @c_2("entry_fee")
        @a_2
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
