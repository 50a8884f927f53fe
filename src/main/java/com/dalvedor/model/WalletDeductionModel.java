/*
 * Carries a wallet-deduction response parsed by Gson and passed between Android components as a
 * Parcel. The outer object holds a status id, a status message and one Data section. Data holds
 * the entry fee and three balances as strings, three deductions and a required extra amount as
 * Doubles, a cash-back flag as an Integer, and a bonus info string. Both classes serialize through
 * writeValue and rebuild through a protected Parcel constructor that must read in the same order.
 */
package com.dalvedor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletDeductionModel implements Parcelable {

    /**
     * Parcel factory that Android finds by name. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<WalletDeductionModel> CREATOR = new Parcelable.Creator<WalletDeductionModel>() {
        @Override
        public WalletDeductionModel createFromParcel(Parcel source) {
            return new WalletDeductionModel(source);
        }

        @Override
        public WalletDeductionModel[] newArray(int size) {
            return new WalletDeductionModel[size];
        }
    };
    /**
     * The field name matches the JSON key, but the accessors use camelCase names; getStatusId and
     * setStatusId are the only access from outside the class.
     */
    @Expose
    @SerializedName("status_id")
    private Integer status_id;
    @Expose
    @SerializedName("status_msg")
    private String status_msg;
    @Expose
    @SerializedName("data")
    private Data data;

    public WalletDeductionModel() {
    }

    /**
     * Reads status_id, status_msg and then the Data section. Data's class loader lets readValue
     * locate Data.CREATOR. This order must stay in step with writeToParcel.
     */
    protected WalletDeductionModel(Parcel in) {
        this.status_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status_msg = (String) in.readValue(String.class.getClassLoader());
        this.data = (Data) in.readValue(Data.class.getClassLoader());
    }

    public Data getData() {
        return this.data;
    }

    public Integer getStatusId() {
        return this.status_id;
    }

    public String getStatusMsg() {
        return this.status_msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setStatusId(Integer status_id) {
        this.status_id = status_id;
    }

    public void setStatusMsg(String status_msg) {
        this.status_msg = status_msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the status, message and Data section in constructor order. Data is embedded by class
     * name followed by its own writeToParcel output.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.status_id);
        dest.writeValue(this.status_msg);
        dest.writeValue(this.data);
    }

    /**
     * Deduction breakdown from the data JSON object. Its Parcel layout is its ten fields in
     * declaration order.
     */
    public static class Data implements Parcelable {
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
        /**
         * The entry fee and the three balance amounts are Strings, while the deductions and the
         * required extra amount are Doubles. Arithmetic that mixes them must parse the strings
         * first.
         */
        @Expose
        @SerializedName("entry_fee")
        private String entryFee;
        @Expose
        @SerializedName("bonus_amt")
        private String bonusAmt;
        @Expose
        @SerializedName("unutilized_amt")
        private String unutilizedAmt;
        @Expose
        @SerializedName("winning_amt")
        private String winningAmt;
        /**
         * Boxed Double, so a missing key leaves null. Unboxing it in arithmetic would throw
         * NullPointerException.
         */
        @Expose
        @SerializedName("bonus_deduct")
        private Double bonusDeduct;
        @Expose
        @SerializedName("unutilized_deduct")
        private Double unutilizedDeduct;
        @Expose
        @SerializedName("winning_deduct")
        private Double winningDeduct;
        @Expose
        @SerializedName("more_amount_required")
        private Double moreAmountRequired;
        /**
         * Integer flag from is_cash_back_applicable. This class gives its values no meaning and
         * keeps null when the key is absent.
         */
        @Expose
        @SerializedName("is_cash_back_applicable")
        private Integer isCashBackApplicable;
        @Expose
        @SerializedName("bonus_info")
        private String bonusInfo;

        public Data() {
        }

        /**
         * Reads ten values in writeToParcel order: four Strings, four Doubles, one Integer, then
         * bonusInfo. A mismatch between a String slot and a Double slot throws ClassCastException
         * at the cast, but two swapped Strings or two swapped Doubles would pass unnoticed.
         */
        protected Data(Parcel in) {
            this.entryFee = (String) in.readValue(String.class.getClassLoader());
            this.bonusAmt = (String) in.readValue(String.class.getClassLoader());
            this.unutilizedAmt = (String) in.readValue(String.class.getClassLoader());
            this.winningAmt = (String) in.readValue(String.class.getClassLoader());
            this.bonusDeduct = (Double) in.readValue(Double.class.getClassLoader());
            this.unutilizedDeduct = (Double) in.readValue(Double.class.getClassLoader());
            this.winningDeduct = (Double) in.readValue(Double.class.getClassLoader());
            this.moreAmountRequired = (Double) in.readValue(Double.class.getClassLoader());
            this.isCashBackApplicable = (Integer) in.readValue(Integer.class.getClassLoader());
            this.bonusInfo = (String) in.readValue(String.class.getClassLoader());
        }

        /**
         * Accessors return and assign fields directly, with no parsing, rounding or null checks.
         */
        public String getBonusAmt() {
            return bonusAmt;
        }

        public Double getBonusDeduct() {
            return bonusDeduct;
        }

        public String getBonusInfo() {
            return bonusInfo;
        }

        public String getEntryFee() {
            return entryFee;
        }

        public Integer getIsCashBackApplicable() {
            return isCashBackApplicable;
        }

        public Double getMoreAmountRequired() {
            return moreAmountRequired;
        }

        public String getUnutilizedAmt() {
            return unutilizedAmt;
        }

        public Double getUnutilizedDeduct() {
            return unutilizedDeduct;
        }

        public String getWinningAmt() {
            return winningAmt;
        }

        public Double getWinningDeduct() {
            return winningDeduct;
        }

        public void setBonusAmt(String bonusAmt) {
            this.bonusAmt = bonusAmt;
        }

        public void setBonusDeduct(Double bonusDeduct) {
            this.bonusDeduct = bonusDeduct;
        }

        public void setBonusInfo(String bonusInfo) {
            this.bonusInfo = bonusInfo;
        }

        public void setEntryFee(String entryFee) {
            this.entryFee = entryFee;
        }

        public void setIsCashBackApplicable(Integer isCashBackApplicable) {
            this.isCashBackApplicable = isCashBackApplicable;
        }

        public void setMoreAmountRequired(Double moreAmountRequired) {
            this.moreAmountRequired = moreAmountRequired;
        }

        public void setUnutilizedAmt(String unutilizedAmt) {
            this.unutilizedAmt = unutilizedAmt;
        }

        public void setUnutilizedDeduct(Double unutilizedDeduct) {
            this.unutilizedDeduct = unutilizedDeduct;
        }

        public void setWinningAmt(String winningAmt) {
            this.winningAmt = winningAmt;
        }

        public void setWinningDeduct(Double winningDeduct) {
            this.winningDeduct = winningDeduct;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the ten fields in the same order the Parcel constructor casts them; keep the two
         * lists aligned when adding a field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.entryFee);
            dest.writeValue(this.bonusAmt);
            dest.writeValue(this.unutilizedAmt);
            dest.writeValue(this.winningAmt);
            dest.writeValue(this.bonusDeduct);
            dest.writeValue(this.unutilizedDeduct);
            dest.writeValue(this.winningDeduct);
            dest.writeValue(this.moreAmountRequired);
            dest.writeValue(this.isCashBackApplicable);
            dest.writeValue(this.bonusInfo);
        }
    }
}
