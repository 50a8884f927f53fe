/*
 * Maps a status response holding a list of withdrawal requests from JSON through Gson, using the
 * keys in @SerializedName. It only stores values. Every withdrawal field, including amounts and
 * dates, stays the raw string from the response, and nothing here parses, validates or orders the
 * entries.
 */
package com.dalvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawalModel {
    @Expose
    @SerializedName("status_id")
    private Integer statusId;
    @Expose
    @SerializedName("status_msg")
    private String statusMsg;
    /**
     * Null until set or until the response contains "withdrawal_data"; an empty JSON array gives
     * an empty list instead.
     */
    @Expose
    @SerializedName("withdrawal_data")
    private List<WithdrawalData> withdrawalData = null;

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public List<WithdrawalData> getWithdrawalData() {
        return withdrawalData;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setWithdrawalData(List<WithdrawalData> withdrawalData) {
        this.withdrawalData = withdrawalData;
    }


    /**
     * An inner, not static, class, so each record is tied to an enclosing WithdrawalModel. Each
     * record pairs a request id with a transaction id and a status string.
     */
    public class WithdrawalData {
        @Expose
        @SerializedName("withdrawal_amount")
        private String withdrawalAmount;
        /**
         * Dates are kept exactly as sent, so any formatting or comparison must parse them first.
         */
        @Expose
        @SerializedName("date_added")
        private String dateAdded;
        @Expose
        @SerializedName("date_updated")
        private String dateUpdated;
        @Expose
        @SerializedName("status")
        private String status;
        /**
         * transactionId and requestId come from separate keys, so one may be present while the
         * other stays null.
         */
        @Expose
        @SerializedName("transaction_id")
        private String transactionId;
        @Expose
        @SerializedName("request_id")
        private String requestId;

        public String getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public String getDateAdded() {
            return dateAdded;
        }

        public String getDateUpdated() {
            return dateUpdated;
        }

        public String getStatus() {
            return status;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setDateAdded(String dateAdded) {
            this.dateAdded = dateAdded;
        }

        public void setDateUpdated(String dateUpdated) {
            this.dateUpdated = dateUpdated;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setWithdrawalAmount(String withdrawalAmount) {
            this.withdrawalAmount = withdrawalAmount;
        }

    }

}
