/*
 * Holds a notification response that Gson fills from JSON: a status id and message plus a list of
 * NotificationData entries. Each entry maps snake_case keys such as image_url and redirect_url
 * onto camelCase fields. Every value in an entry is kept as a string, including is_safe_play,
 * league_id and match_id, so the code that reads them decides any numeric or boolean meaning. The
 * class only stores and exposes data and has no logic of its own.
 */
package com.dalvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationModel {

    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;
    /**
     * Null when the response has no notification_data key, because no empty list is created in its
     * place.
     */
    @SerializedName("notification_data")
    @Expose
    private List<NotificationData> notificationData = null;

    public List<NotificationData> getNotificationData() {
        return notificationData;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setNotificationData(List<NotificationData> notificationData) {
        this.notificationData = notificationData;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * Declared as a non-static inner class, so each instance keeps a reference to an enclosing
     * NotificationModel, and code outside needs an outer instance to create one with new.
     */
    public class NotificationData {

        /**
         * Kept as the text received, and no date parsing or time zone handling happens in this
         * class.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("image_url")
        @Expose
        private String imageUrl;
        /**
         * Kept as the raw JSON string; nothing here turns it into a boolean, so callers compare
         * the text themselves.
         */
        @SerializedName("is_safe_play")
        @Expose
        private String isSafePlay;
        /**
         * The league and match ids are strings, so a numeric id must be parsed before it is used
         * as a number.
         */
        @SerializedName("league_id")
        @Expose
        private String leagueId;
        @SerializedName("match_id")
        @Expose
        private String matchId;
        @SerializedName("notification_id")
        @Expose
        private String notificationId;
        /**
         * Stored exactly as received, and this class does no URL checks or parsing.
         */
        @SerializedName("redirect_url")
        @Expose
        private String redirectUrl;
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * The type value is plain text with no fixed set of values enforced here, so callers
         * decide how to branch on it.
         */
        @SerializedName("type")
        @Expose
        private String type;

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIsSafePlay() {
            return isSafePlay;
        }

        public String getLeagueId() {
            return leagueId;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getNotificationId() {
            return notificationId;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsSafePlay(String isSafePlay) {
            this.isSafePlay = isSafePlay;
        }

        public void setLeagueId(String leagueId) {
            this.leagueId = leagueId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setNotificationId(String notificationId) {
            this.notificationId = notificationId;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

}
