/*
 * Gson target for a friends response with two lists. Invited users each have an id, image, team
 * name and earned amount, while bonus earnings each have just a user id and an amount. Both lists
 * and the scalar fields stay null when their keys are absent from the JSON, and all amounts stay
 * the strings that were sent. The model is plain and not Parcelable.
 */
package com.dalvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendsListModel {

    @Expose
    @SerializedName("status_id")
    private Integer statusId;

    @Expose
    @SerializedName("status_msg")
    private String statusMsg;

    @Expose
    @SerializedName("invited_data")
    private List<InvitedData> invitedData = null;

    @Expose
    @SerializedName("bonus_earned_data")
    private List<BonusEarnedData> bonusEarnedData = null;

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

    public List<InvitedData> getInvitedData() {
        return invitedData;
    }

    public void setInvitedData(List<InvitedData> invitedData) {
        this.invitedData = invitedData;
    }

    public List<BonusEarnedData> getBonusEarnedData() {
        return bonusEarnedData;
    }

    public void setBonusEarnedData(List<BonusEarnedData> bonusEarnedData) {
        this.bonusEarnedData = bonusEarnedData;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * A non-static inner class. All values, including earnedAmount, are kept as the raw strings
     * from the JSON.
     */
    public class InvitedData {

        @Expose
        @SerializedName("user_id")
        private String userId;

        @Expose
        @SerializedName("user_image")
        private String userImage;

        @Expose
        @SerializedName("user_team_name")
        private String userTeamName;

        @Expose
        @SerializedName("earned_amount")
        private String earnedAmount;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public String getUserTeamName() {
            return userTeamName;
        }

        public void setUserTeamName(String userTeamName) {
            this.userTeamName = userTeamName;
        }

        public String getEarnedAmount() {
            return earnedAmount;
        }

        public void setEarnedAmount(String earnedAmount) {
            this.earnedAmount = earnedAmount;
        }

    }

    /**
     * Uses the same user_id and earned_amount keys as InvitedData but has no image or team name.
     */
    public class BonusEarnedData {

        @Expose
        @SerializedName("user_id")
        private String userId;

        @Expose
        @SerializedName("earned_amount")
        private String earnedAmount;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getEarnedAmount() {
            return earnedAmount;
        }

        public void setEarnedAmount(String earnedAmount) {
            this.earnedAmount = earnedAmount;
        }

    }
}
