/*
 * Holds a coupon response decoded by Gson: a status code and message, the server's current time,
 * and a list of OfferData offers. Each offer is Parcelable, so the whole model can be passed
 * between Android components. The outer writeToParcel and Parcel constructor pair is strictly
 * ordered. writeList stores each OfferData through that offer's own writeToParcel and CREATOR
 * pair. OfferData also carries a local applied flag that has no Gson annotations and is not
 * written to the parcel.
 */
package com.dalvedor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CouponModel implements Parcelable {

    @Expose
    @SerializedName("status_id")
    private Integer statusId;

    @Expose
    @SerializedName("status_msg")
    private String statusMsg;


    @Expose
    @SerializedName("offer_data")
    private List<OfferData> offerData = null;

    @Expose
    @SerializedName("current_time")
    private String currentTime;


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

    public List<OfferData> getOfferData() {
        return offerData;
    }

    public void setOfferData(List<OfferData> offerData) {
        this.offerData = offerData;
    }


    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * The order must match writeToParcel: statusId, statusMsg, offerData, currentTime.
     */
    protected CouponModel(Parcel in) {
        this.statusId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusMsg = (String) in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        this.offerData = new ArrayList<>();
        // The target list is created just above, so offerData is never null after the model is
        // read from a parcel.
        in.readList(this.offerData, OfferData.class.getClassLoader());
        this.currentTime = (String) in.readValue(String.class.getClassLoader());
    }

    public CouponModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.statusId);
        dest.writeValue(this.statusMsg);
        dest.writeList(this.offerData);
        dest.writeValue(this.currentTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CouponModel> CREATOR = new Creator<CouponModel>() {
        @Override
        public CouponModel createFromParcel(Parcel source) {
            return new CouponModel(source);
        }

        @Override
        public CouponModel[] newArray(int size) {
            return new CouponModel[size];
        }
    };

    /**
     * A static nested class, so Parcel and Gson can create an instance without an outer
     * CouponModel. Its nine JSON string fields are parcelled one by one in declaration order.
     */
    public static class OfferData implements Parcelable {


        /**
         * Local selection state, stored as the string "1" or "0". It is not written to the parcel,
         * so a copy rebuilt from a parcel starts as "0", which reads as not applied.
         */
        private String isApplied = "0";

        /**
         * Returns true only for exactly "1", and setApplied stores only "1" or "0".
         */
        public boolean isApplied() {
            return isApplied.equals("1");
        }

        public void setApplied(final boolean applied) {
            isApplied = applied ? "1" : "0";
        }

        @Expose
        @SerializedName("coupon_code")
        private String couponCode;

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("description")
        private String description;

        @Expose
        @SerializedName("offer_start_date")
        private String offerStartDate;

        @Expose
        @SerializedName("offer_end_date")
        private String offerEndDate;

        @Expose
        @SerializedName("coupon_type")
        private String couponType;

        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("bonus")
        private String bonus;

        @Expose
        @SerializedName("max_bonus")
        private String maxBonus;

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getOfferStartDate() {
            return offerStartDate;
        }

        public void setOfferStartDate(String offerStartDate) {
            this.offerStartDate = offerStartDate;
        }

        public String getOfferEndDate() {
            return offerEndDate;
        }

        public void setOfferEndDate(String offerEndDate) {
            this.offerEndDate = offerEndDate;
        }


        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBonus() {
            return bonus;
        }

        public void setBonus(String bonus) {
            this.bonus = bonus;
        }

        public String getMaxBonus() {
            return maxBonus;
        }

        public void setMaxBonus(String maxBonus) {
            this.maxBonus = maxBonus;
        }

        /**
         * Reads the nine strings in the same order writeToParcel writes them. isApplied keeps its
         * "0" default.
         */
        protected OfferData(Parcel in) {
            this.couponCode = (String) in.readValue(String.class.getClassLoader());
            this.title = (String) in.readValue(String.class.getClassLoader());
            this.description = (String) in.readValue(String.class.getClassLoader());
            this.offerStartDate = (String) in.readValue(String.class.getClassLoader());
            this.offerEndDate = (String) in.readValue(String.class.getClassLoader());
            this.couponType = (String) in.readValue(String.class.getClassLoader());
            this.amount = (String) in.readValue(String.class.getClassLoader());
            this.bonus = (String) in.readValue(String.class.getClassLoader());
            this.maxBonus = (String) in.readValue(String.class.getClassLoader());
        }

        public OfferData() {
        }

        /**
         * Must list the fields in the same order as the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.couponCode);
            dest.writeValue(this.title);
            dest.writeValue(this.description);
            dest.writeValue(this.offerStartDate);
            dest.writeValue(this.offerEndDate);
            dest.writeValue(this.couponType);
            dest.writeValue(this.amount);
            dest.writeValue(this.bonus);
            dest.writeValue(this.maxBonus);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readList on the outer model uses this to rebuild each offer it stored with writeList.
         */
        public static final Creator<OfferData> CREATOR = new Creator<OfferData>() {
            @Override
            public OfferData createFromParcel(Parcel source) {
                return new OfferData(source);
            }

            @Override
            public OfferData[] newArray(int size) {
                return new OfferData[size];
            }
        };
    }
}
