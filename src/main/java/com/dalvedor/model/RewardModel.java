/*
 * Holds a reward response decoded from JSON by Gson: a status code and message, a time string, a
 * list of scratch cards and a total amount, all kept as the raw strings or integers the JSON
 * carries. The outer class and its nested card class both implement Parcelable, so the whole
 * response can travel in an Android Parcel. Each class writes its fields with writeValue and reads
 * them back in the same order in its Parcel constructor. The card list is parcelled as a list, so
 * each card goes out through its own writeToParcel and comes back through its CREATOR.
 */
package com.dalvedor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RewardModel implements Parcelable {
    @Expose
    @SerializedName("status_id")
    private Integer statusId;

    @Expose
    @SerializedName("status_msg")
    private String statusMsg;

    @Expose
    @SerializedName("current_time")
    private String currentTime;

    /**
     * Stays null when the JSON has no scratch_card_data key, because the no-arg constructor sets
     * it to null and Gson only assigns fields present in the input; callers of getScratchCardData
     * must check for null.
     */
    @Expose
    @SerializedName("scratch_card_data")
    private List<ScratchCardData> scratchCardData;

    @Expose
    @SerializedName("total_scratched_amount")
    private String totalScratchedAmount;

    public RewardModel() {
        scratchCardData = null;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel; the five reads must keep the
     * same order and the same kind of call (readValue or readList) as the writes, or each field
     * would pick up the bytes meant for another.
     */
    protected RewardModel(Parcel in) {
        this.statusId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusMsg = (String) in.readValue(String.class.getClassLoader());
        this.currentTime = (String) in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so it needs one to add to
        this.scratchCardData = new ArrayList<>();
        // Passing ScratchCardData's class loader lets the Parcel find that class and its CREATOR
        // for each element in the list.
        in.readList(this.scratchCardData, ScratchCardData.class.getClassLoader());
        this.totalScratchedAmount = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * The Android framework uses this to rebuild RewardModel objects and arrays from a Parcel.
     */
    public static final Creator<RewardModel> CREATOR = new Creator<RewardModel>() {
        @Override
        public RewardModel createFromParcel(Parcel in) {
            return new RewardModel(in);
        }

        @Override
        public RewardModel[] newArray(int size) {
            return new RewardModel[size];
        }
    };

    public String getCurrentTime() {
        return currentTime;
    }

    public List<ScratchCardData> getScratchCardData() {
        return this.scratchCardData;
    }

    public Integer getStatusId() {
        return this.statusId;
    }

    public String getStatusMsg() {
        return this.statusMsg;
    }

    public String getTotalScratchedAmount() {
        return totalScratchedAmount;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setScratchCardData(List<ScratchCardData> scratchCardData) {
        this.scratchCardData = scratchCardData;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setTotalScratchedAmount(String totalScratchedAmount) {
        this.totalScratchedAmount = totalScratchedAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order statusId, statusMsg, currentTime, scratchCardData, totalScratchedAmount;
     * writeValue records a type tag with each value, so a null field is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.statusId);
        dest.writeValue(this.statusMsg);
        dest.writeValue(this.currentTime);
        dest.writeList(this.scratchCardData);
        dest.writeValue(this.totalScratchedAmount);
    }


    /**
     * One scratch card entry from the JSON list; every field, including the amounts and the
     * scratched flag, is kept as a String exactly as received, so any numeric or boolean use must
     * parse it first.
     */
    public static class ScratchCardData implements Parcelable {
        @Expose
        @SerializedName("scratch_card_id")
        private String scratchCardId;
        @Expose
        @SerializedName("scratch_amount")
        private String scratchAmount;
        @Expose
        @SerializedName("is_scratched")
        private String isScratched;
        @Expose
        @SerializedName("deposited_amount")
        private String depositedAmount;
        @Expose
        @SerializedName("date_added")
        private String dateAdded;

        public ScratchCardData() {
        }

        /**
         * Reads the five strings in the order writeToParcel writes them: id, amount, scratched
         * flag, deposited amount, date.
         */
        protected ScratchCardData(Parcel in) {
            this.scratchCardId = (String) in.readValue(String.class.getClassLoader());
            this.scratchAmount = (String) in.readValue(String.class.getClassLoader());
            this.isScratched = (String) in.readValue(String.class.getClassLoader());
            this.depositedAmount = (String) in.readValue(String.class.getClassLoader());
            this.dateAdded = (String) in.readValue(String.class.getClassLoader());
        }

        public static final Creator<ScratchCardData> CREATOR = new Creator<ScratchCardData>() {
            @Override
            public ScratchCardData createFromParcel(Parcel in) {
                return new ScratchCardData(in);
            }

            @Override
            public ScratchCardData[] newArray(int size) {
                return new ScratchCardData[size];
            }
        };

        public String getDateAdded() {
            return dateAdded;
        }

        public String getDepositedAmount() {
            return depositedAmount;
        }

        public String getIsScratched() {
            return isScratched;
        }

        public String getScratchAmount() {
            return scratchAmount;
        }

        public String getScratchCardId() {
            return scratchCardId;
        }

        public void setDateAdded(String dateAdded) {
            this.dateAdded = dateAdded;
        }

        public void setDepositedAmount(String depositedAmount) {
            this.depositedAmount = depositedAmount;
        }

        public void setIsScratched(String isScratched) {
            this.isScratched = isScratched;
        }

        public void setScratchAmount(String scratchAmount) {
            this.scratchAmount = scratchAmount;
        }

        public void setScratchCardId(String scratchCardId) {
            this.scratchCardId = scratchCardId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.scratchCardId);
            dest.writeValue(this.scratchAmount);
            dest.writeValue(this.isScratched);
            dest.writeValue(this.depositedAmount);
            dest.writeValue(this.dateAdded);
        }
    }
}
