package com.dalvedor.model;

import preview.PreviewCategories;

import i4.a_2;
import i4.c_2;

import java.util.List;

/**
 * Holds one response: a status pair, app update details and the list of active games. Every field
 * stays null until it is set, so callers must check before using it.
 */
public class AppUpdateModel {

    @c_2("status_id")
    @a_2
    private Integer statusId;
    @c_2("status_msg")
    @a_2
    private String statusMsg;
    /**
     * Kept as text although it reads as a count. Callers parse it and must handle a null or
     * non-numeric value.
     */
    @c_2("max_user_team_allowed")
    @a_2
    private String maxUserTeamAllowed;
    /**
     * A boxed Integer, so unboxing it while it is unset throws a NullPointerException.
     */
    @c_2("popup_count")
    @a_2
    private Integer popUpCount;
    @c_2("app_data")
    @a_2
    private AppData appData = null;
    @c_2("active_game_data")
    @a_2
    private List<PreviewCategories> activeGameData = null;

    @c_2("popup_url")
    @a_2
    private String popUpUrl;

    /**
     * Returns the live list, not a copy, so changes made through it show up in this model.
     */
    public List<PreviewCategories> getActiveGameData() {
        return activeGameData;
    }

    public AppData getAppData() {
        return appData;
    }

    public String getMaxUserTeamAllowed() {
        return maxUserTeamAllowed;
    }

    public Integer getPopUpCount() {
        return popUpCount;
    }

    public String getPopUpUrl() {
        return popUpUrl;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setActiveGameData(List<PreviewCategories> activeGameData) {
        this.activeGameData = activeGameData;
    }

    public void setAppData(AppData appData) {
        this.appData = appData;
    }

    public void setMaxUserTeamAllowed(String maxUserTeamAllowed) {
        this.maxUserTeamAllowed = maxUserTeamAllowed;
    }

    public void setPopUpCount(Integer popUpCount) {
        this.popUpCount = popUpCount;
    }

    public void setPopUpUrl(String popUpUrl) {
        this.popUpUrl = popUpUrl;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing AppUpdateModel. Creating
     * one elsewhere is written outer.new AppData().
     */
    public class AppData {

        @c_2("app_version")
        @a_2
        private String appVersion;
        @c_2("api_version")
        @a_2
        private String apiVersion;
        @c_2("app_url")
        @a_2
        private String appUrl;
        @c_2("title")
        @a_2
        private String title;
        @c_2("change_log")
        @a_2
        private String changeLog;
        /**
         * Stored as a String, not a boolean. Callers must compare its text, and null means no
         * value was set.
         */
        @c_2("force_update")
        @a_2
        private String forceUpdate;
        @c_2("last_force_update")
        @a_2
        private String lastForceUpdate;
        @c_2("update_image")
        @a_2
        private String updateImage;

        public String getApiVersion() {
            return apiVersion;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getChangeLog() {
            return changeLog;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }

        public String getLastForceUpdate() {
            return lastForceUpdate;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateImage() {
            return updateImage;
        }

        public void setApiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setChangeLog(String changeLog) {
            this.changeLog = changeLog;
        }

        public void setForceUpdate(String forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setLastForceUpdate(String lastForceUpdate) {
            this.lastForceUpdate = lastForceUpdate;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateImage(String updateImage) {
            this.updateImage = updateImage;
        }

    }
}
