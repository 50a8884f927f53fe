/*
 * Holds a list of transaction records decoded from JSON by Gson, with a status code, message and
 * time string. Each TransactionHistory record keeps its ids, title, type, deposit and withdrawal
 * amounts, date, and related match, team and league titles as strings exactly as received. Each
 * record also has an isDetailOpen flag that does not come from the JSON. It starts false and only
 * changes through setDetailOpen, so it holds per-record client-side state for as long as the
 * object lives.
 */
package com.dalvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionHistoryModel {
    /**
     * Set to null by the no-arg constructor and left null when the JSON has no transaction_history
     * key, so callers must check before iterating.
     */
    @Expose
    @SerializedName("transaction_history")
    private List<TransactionHistory> transactionHistory;
    @Expose
    @SerializedName("current_time")
    private String currentTime;
    @Expose
    @SerializedName("status_id")
    private Integer statusId;
    @Expose
    @SerializedName("status_msg")
    private String statusMsg;

    public TransactionHistoryModel() {
        transactionHistory = null;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public List<TransactionHistory> getTransactionHistory() {
        return transactionHistory;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setTransactionHistory(List<TransactionHistory> transactionHistory) {
        this.transactionHistory = transactionHistory;
    }

    public class TransactionHistory {
        @Expose
        @SerializedName("transaction_id")
        private String transactionId;
        @Expose
        @SerializedName("transaction_title")
        private String transactionTitle;
        @Expose
        @SerializedName("transaction_type")
        private String transactionType;
        /**
         * Deposit and withdrawal amounts are separate strings; nothing here requires that only one
         * is set or parses either, so any arithmetic must convert them and handle null or empty
         * values first.
         */
        @Expose
        @SerializedName("deposit_amt")
        private String depositAmt;
        @Expose
        @SerializedName("withdrawal_amt")
        private String withdrawalAmt;
        @Expose
        @SerializedName("transaction_date")
        private String transactionDate;
        /**
         * pk_transaction_id is a second id key beside transaction_id; the two are stored
         * independently and nothing here relates them.
         */
        @Expose
        @SerializedName("pk_transaction_id")
        private String pkTransactionId;
        @Expose
        @SerializedName("match_title")
        private String matchTitle;
        @Expose
        @SerializedName("user_team_name")
        private String userTeamName;
        @Expose
        @SerializedName("league_title")
        private String leagueTitle;

        private boolean isDetailOpen;

        public TransactionHistory() {
        }

        public String getDepositAmt() {
            return depositAmt;
        }

        public String getLeagueTitle() {
            return leagueTitle;
        }

        public String getMatchTitle() {
            return matchTitle;
        }

        public String getPkTransactionId() {
            return pkTransactionId;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionTitle() {
            return transactionTitle;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getUserTeamName() {
            return userTeamName;
        }

        public String getWithdrawalAmt() {
            return withdrawalAmt;
        }

        public boolean isDetailOpen() {
            return isDetailOpen;
        }

        public void setDepositAmt(String depositAmt) {
            this.depositAmt = depositAmt;
        }

        public void setDetailOpen(boolean detailOpen) {
            isDetailOpen = detailOpen;
        }

        public void setLeagueTitle(String leagueTitle) {
            this.leagueTitle = leagueTitle;
        }

        public void setMatchTitle(String matchTitle) {
            this.matchTitle = matchTitle;
        }

        public void setPkTransactionId(String pkTransactionId) {
            this.pkTransactionId = pkTransactionId;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionTitle(String transactionTitle) {
            this.transactionTitle = transactionTitle;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setUserTeamName(String userTeamName) {
            this.userTeamName = userTeamName;
        }

        public void setWithdrawalAmt(String withdrawalAmt) {
            this.withdrawalAmt = withdrawalAmt;
        }
    }
}
