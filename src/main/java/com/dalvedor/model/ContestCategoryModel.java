/*
 * Models a reply that groups contests by category. It holds a status id and message, team counts,
 * a joined league count, a commission value, server time, a broadcast text, a free entry list, and
 * ContestCategory entries that each carry their own contest list. Gson fills the outer fields and
 * each nested category from the JSON keys, and the accessors only read and write those fields.
 * Contest here is the vo Contest type, and teamCountList reuses the TeamCountList type nested in
 * ContestListModel.
 */
package com.dalvedor.model;

import com.dalvedor.model.vo.Contest;
import com.dalvedor.model.vo.FreeEntryList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContestCategoryModel {

    /**
     * Result code and text. Nothing here checks them before the other fields are read.
     */
    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;
    @SerializedName("team_count")
    @Expose
    private Integer teamCount;
    @SerializedName("team_count_list")
    @Expose
    private List<ContestListModel.TeamCountList> teamCountList = null;

    @SerializedName("joined_league_count")
    @Expose
    private Integer joinedLeagueCount;
    /**
     * Primitive double, so a reply without pl_commission leaves 0.0 rather than null, unlike the
     * Integer counts beside it. Callers therefore cannot tell a missing value from a real zero.
     */
    @SerializedName("pl_commission")
    @Expose
    private double plCommission;

    @SerializedName("current_time")
    @Expose
    private String currentTime;

    /**
     * This getter sits ahead of its field, and contestCategories stays null when the key is
     * absent.
     */
    public List<ContestCategory> getContestCategories() {
        return contestCategories;
    }

    @SerializedName("contest_categories")
    @Expose
    private List<ContestCategory> contestCategories = null;

    @SerializedName("broadcast")
    @Expose
    private String broadcast;

    /**
     * FreeEntryList elements come from the vo package. The list is null when free_entry_list is
     * absent.
     */
    @SerializedName("free_entry_list")
    @Expose
    private List<FreeEntryList> freeEntryList = null;

    public String getBroadcast() {
        return broadcast;
    }

    public List<FreeEntryList> getFreeEntryList() {
        return freeEntryList;
    }

    public void setbBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public void setFreeEntryList(List<FreeEntryList> freeEntryList) {
        this.freeEntryList = freeEntryList;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public double getPlCommission() {
        return plCommission;
    }

    public Integer getJoinedLeagueCount() {
        return joinedLeagueCount;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public Integer getTeamCount() {
        return teamCount;
    }

    public List<ContestListModel.TeamCountList> getTeamCountList() {
        return teamCountList;
    }

    public void setContestCategories(List<ContestCategory> contestCategories) {
        this.contestCategories = contestCategories;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setJoinedLeagueCount(Integer joinedLeagueCount) {
        this.joinedLeagueCount = joinedLeagueCount;
    }

    public void setPlCommission(double plCommission) {
        this.plCommission = plCommission;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setTeamCount(Integer teamCount) {
        this.teamCount = teamCount;
    }

    public void setTeamCountList(List<ContestListModel.TeamCountList> teamCountList) {
        this.teamCountList = teamCountList;
    }

    /**
     * Non-static inner class, so building one outside the model needs an enclosing instance
     * (model.new ContestCategory()); Gson creates it while reading contest_categories.
     * bonusPercent is a String, so a caller computing a bonus amount must parse it first.
     */
    public class ContestCategory {

        @SerializedName("category_id")
        @Expose
        private String categoryId;

        @SerializedName("icon")
        @Expose
        private String icon;

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("sub_title")
        @Expose
        private String subTitle;

        @SerializedName("bonus_percent")
        @Expose
        private String bonusPercent;
        @SerializedName("bonus_tnc")
        @Expose
        private String bonusTnc;

        public String getBonusPercent() {
            return bonusPercent;
        }

        public String getBonusTnc() {
            return bonusTnc;
        }

        public void setBonusPercent(String bonusPercent) {
            this.bonusPercent = bonusPercent;
        }

        public void setBonusTnc(String bonusTnc) {
            this.bonusTnc = bonusTnc;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }


        public String getCategoryId() {
            return categoryId;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the category's contests as read from contest_list. The field is declared at the
         * end of the class and is null if the key is absent.
         */
        public List<Contest> getContestList() {
            return contestList;
        }

        public void setContestList(List<Contest> contestList) {
            this.contestList = contestList;
        }

        @SerializedName("contest_list")
        @Expose
        private List<Contest> contestList = null;


    }
}
