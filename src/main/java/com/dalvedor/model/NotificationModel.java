package com.dalvedor.model;

import i4.a_2;
import i4.c_2;

import java.util.List;

/**
 * Notification list response. Unlike most of the other responses, it has no current_time.
 */
public class NotificationModel {

    @c_2("status_id")
    @a_2
    private Integer statusId;
    @c_2("status_msg")
    @a_2
    private String statusMsg;
    /**
     * Null rather than empty when notification_data is absent, so callers must check it before
     * iterating.
     */
    @c_2("notification_data")
    @a_2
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
     * This is a non-static inner class, so each instance is bound to an enclosing
     * NotificationModel and cannot be created with new without one. Every value, ids included, is
     * kept as the string received, and callers parse it themselves.
     */
    public class NotificationData {

        @c_2("date")
        @a_2
        private String date;
        @c_2("description")
        @a_2
        private String description;
        @c_2("image_url")
        @a_2
        private String imageUrl;
        /**
         * This is held as a String, not a boolean, so checks must compare against the string form
         * received.
         */
        @c_2("is_safe_play")
        @a_2
        private String isSafePlay;
        @c_2("league_id")
        @a_2
        private String leagueId;
        @c_2("match_id")
        @a_2
        private String matchId;
        @c_2("notification_id")
        @a_2
        private String notificationId;
        @c_2("redirect_url")
        @a_2
        private String redirectUrl;
        @c_2("title")
        @a_2
        private String title;
        @c_2("type")
        @a_2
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
