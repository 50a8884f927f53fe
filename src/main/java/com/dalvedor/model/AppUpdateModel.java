/*
 * Holds the parsed reply of an app-update check. It carries a status id and message, a nested
 * AppData block with version, app URL, change log and force-update values, a popup count and URL,
 * and a list of active games typed as PreviewCategories. Gson fills each field by matching its
 * @SerializedName key. The getters and setters only read and write those fields, so the class adds
 * no logic of its own. A key missing from the JSON leaves its field null, since every field here
 * is an object type.
 */
package com.dalvedor.model;

import games.PreviewCategories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppUpdateModel {

    /**
     * Result code and text of the reply. Nothing in this class inspects them, so deciding whether
     * the reply succeeded is left to the caller.
     */
    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;
    /**
     * Kept as a String even though the key names a limit, so a caller comparing it with a team
     * count must parse it first.
     */
    @SerializedName("max_user_team_allowed")
    @Expose
    private String maxUserTeamAllowed;
    @SerializedName("popup_count")
    @Expose
    private Integer popUpCount;
    @SerializedName("app_data")
    @Expose
    private AppData appData = null;
    /**
     * Elements are deserialized into games.PreviewCategories, a type from another package. The
     * list stays null when active_game_data is absent.
     */
    @SerializedName("active_game_data")
    @Expose
    private List<PreviewCategories> activeGameData = null;

    @SerializedName("popup_url")
    @Expose
    private String popUpUrl;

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
     * Non-static inner class, so code outside this model needs an enclosing instance to build one
     * (model.new AppData()); Gson creates it while reading app_data. Every value here is a String,
     * including force_update and last_force_update, so any flag check or version comparison needs
     * parsing by the caller.
     */
    public class AppData {

        @SerializedName("app_version")
        @Expose
        private String appVersion;
        @SerializedName("api_version")
        @Expose
        private String apiVersion;
        @SerializedName("app_url")
        @Expose
        private String appUrl;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("change_log")
        @Expose
        private String changeLog;
        @SerializedName("force_update")
        @Expose
        private String forceUpdate;
        @SerializedName("last_force_update")
        @Expose
        private String lastForceUpdate;
        @SerializedName("update_image")
        @Expose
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
