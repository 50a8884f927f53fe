/*
 * Holds a wallet-details response that Gson builds from JSON and that can travel between Android
 * components in a Parcel. The outer object has a status id, a status message, a broadcast string
 * and one WalletData section. WalletData stores a wallet id, balances, a withdrawal request value,
 * bank name, account number and four verification flags, all as strings. Both levels write their
 * fields with writeValue and read them back in the same order in a protected Parcel constructor,
 * with WalletData nested inside the outer Parcel by class name.
 */
package com.dalvedor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletDetailModel implements Parcelable {

    /**
     * Parcel factory looked up by name. It rebuilds through the protected constructor, and
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<WalletDetailModel> CREATOR = new Parcelable.Creator<WalletDetailModel>() {
        @Override
        public WalletDetailModel createFromParcel(Parcel source) {
            return new WalletDetailModel(source);
        }

        @Override
        public WalletDetailModel[] newArray(int size) {
            return new WalletDetailModel[size];
        }
    };
    /**
     * Boxed so that an absent status_id key stays null rather than defaulting to 0.
     */
    @Expose
    @SerializedName("status_id")
    private Integer statusId;
    @Expose
    @SerializedName("status_msg")
    private String statusMsg;
    /**
     * Raw string from the broadcast key; this class only stores it and carries it through the
     * Parcel.
     */
    @Expose
    @SerializedName("broadcast")
    private String broadcast;
    @Expose
    @SerializedName("wallet_data")
    private WalletData walletData;

    public WalletDetailModel() {
    }

    /**
     * Reads status, message, broadcast and then the nested WalletData, whose class loader lets
     * readValue find WalletData.CREATOR. The order must match writeToParcel exactly.
     */
    protected WalletDetailModel(Parcel in) {
        this.statusId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusMsg = (String) in.readValue(String.class.getClassLoader());
        this.broadcast = (String) in.readValue(String.class.getClassLoader());
        this.walletData = (WalletData) in.readValue(WalletData.class.getClassLoader());
    }

    public String getBroadcast() {
        return this.broadcast;
    }

    public Integer getStatusId() {
        return this.statusId;
    }

    public String getStatusMsg() {
        return this.statusMsg;
    }

    public WalletData getWalletData() {
        return this.walletData;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setWalletData(WalletData walletData) {
        this.walletData = walletData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four fields in the order the Parcel constructor reads them. The walletData value
     * is written by class name followed by its own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.statusId);
        dest.writeValue(this.statusMsg);
        dest.writeValue(this.broadcast);
        dest.writeValue(this.walletData);
    }

    /**
     * Wallet section from the wallet_data JSON object. It holds eleven strings and parcels them in
     * declaration order.
     */
    public static class WalletData implements Parcelable {
        public static final Parcelable.Creator<WalletData> CREATOR = new Parcelable.Creator<WalletData>() {
            @Override
            public WalletData createFromParcel(Parcel source) {
                return new WalletData(source);
            }

            @Override
            public WalletData[] newArray(int size) {
                return new WalletData[size];
            }
        };
        @Expose
        @SerializedName("wallet_id")
        private String pkUserWalletInfoId;
        @Expose
        @SerializedName("winning_amount")
        private String winningAmount;
        @Expose
        @SerializedName("unutilized_amount")
        private String unutilizeAmount;
        @Expose
        @SerializedName("bonus_amount")
        private String bonusAmount;
        /**
         * Filled from withdrawal_request and reached only through getWithdrawalRequestCount and
         * setWithdrawalRequestCount. It stays a String, so a caller that needs a number must parse
         * it.
         */
        @Expose
        @SerializedName("withdrawal_request")
        private String withdrawal_request;
        @Expose
        @SerializedName("bank_name")
        private String bankName;
        /**
         * The four is_*_verify flags are Strings, not booleans, so any check on them compares text
         * exactly as the JSON supplied it.
         */
        @Expose
        @SerializedName("is_account_verify")
        private String isAccountVerified;
        @Expose
        @SerializedName("is_pan_verify")
        private String isPanVerified;
        @Expose
        @SerializedName("is_phone_verify")
        private String isPhoneVerified;
        @Expose
        @SerializedName("is_email_verify")
        private String isEmailVerified;
        @Expose
        @SerializedName("account_number")
        private String accountNumber;

        public WalletData() {
        }

        /**
         * Consumes eleven strings in writeToParcel order, starting with the wallet id and ending
         * with the account number. All casts are to String, so a reordered read fails silently
         * instead of throwing.
         */
        protected WalletData(Parcel in) {
            this.pkUserWalletInfoId = (String) in.readValue(String.class.getClassLoader());
            this.winningAmount = (String) in.readValue(String.class.getClassLoader());
            this.unutilizeAmount = (String) in.readValue(String.class.getClassLoader());
            this.bonusAmount = (String) in.readValue(String.class.getClassLoader());
            this.withdrawal_request = (String) in.readValue(String.class.getClassLoader());
            this.bankName = (String) in.readValue(String.class.getClassLoader());
            this.isAccountVerified = (String) in.readValue(String.class.getClassLoader());
            this.isPanVerified = (String) in.readValue(String.class.getClassLoader());
            this.isPhoneVerified = (String) in.readValue(String.class.getClassLoader());
            this.isEmailVerified = (String) in.readValue(String.class.getClassLoader());
            this.accountNumber = (String) in.readValue(String.class.getClassLoader());
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBonusAmount() {
            return bonusAmount;
        }

        public String getIsAccountVerified() {
            return isAccountVerified;
        }

        public String getIsEmailVerified() {
            return isEmailVerified;
        }

        public String getIsPanVerified() {
            return isPanVerified;
        }

        public String getIsPhoneVerified() {
            return isPhoneVerified;
        }

        public String getPkUserWalletInfoId() {
            return pkUserWalletInfoId;
        }

        public String getUnutilizeAmount() {
            return unutilizeAmount;
        }

        public String getWinningAmount() {
            return winningAmount;
        }

        /**
         * The name says count, but the method returns the withdrawal_request string unchanged, or
         * null when absent.
         */
        public String getWithdrawalRequestCount() {
            return withdrawal_request;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBonusAmount(String bonusAmount) {
            this.bonusAmount = bonusAmount;
        }

        public void setIsAccountVerified(String isAccountVerified) {
            this.isAccountVerified = isAccountVerified;
        }

        public void setIsEmailVerified(String isEmailVerified) {
            this.isEmailVerified = isEmailVerified;
        }

        public void setIsPanVerified(String isPanVerified) {
            this.isPanVerified = isPanVerified;
        }

        public void setIsPhoneVerified(String isPhoneVerified) {
            this.isPhoneVerified = isPhoneVerified;
        }

        public void setPkUserWalletInfoId(String pkUserWalletInfoId) {
            this.pkUserWalletInfoId = pkUserWalletInfoId;
        }

        public void setUnutilizeAmount(String unutilizeAmount) {
            this.unutilizeAmount = unutilizeAmount;
        }

        public void setWinningAmount(String winningAmount) {
            this.winningAmount = winningAmount;
        }

        public void setWithdrawalRequestCount(String withdrawal_request) {
            this.withdrawal_request = withdrawal_request;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here is the Parcel layout for this section; it must mirror the Parcel
         * constructor field by field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.pkUserWalletInfoId);
            dest.writeValue(this.winningAmount);
            dest.writeValue(this.unutilizeAmount);
            dest.writeValue(this.bonusAmount);
            dest.writeValue(this.withdrawal_request);
            dest.writeValue(this.bankName);
            dest.writeValue(this.isAccountVerified);
            dest.writeValue(this.isPanVerified);
            dest.writeValue(this.isPhoneVerified);
            dest.writeValue(this.isEmailVerified);
            dest.writeValue(this.accountNumber);
        }
    }
}
