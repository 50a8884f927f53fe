/*
 * Holds one player's points breakdown: Gson fills the player's data, a list of EventData rows and
 * the list of teams the player was selected in, along with the status fields and the server time.
 * Each EventData row pairs an event title with the actual figure and the points given, all as
 * strings. The nested types are static, so Gson and other code can create them without an
 * enclosing instance.
 */
package com.dalvedor.model;

import com.dalvedor.model.vo.Player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerPointsDetailModel {

    @SerializedName("current_time")
    @Expose
    private String currentTime;
    /**
     * Null when event_data is missing from the JSON, while an empty JSON array gives an empty
     * list.
     */
    @SerializedName("event_data")
    @Expose
    private List<EventData> eventData = null;
    @SerializedName("player_data")
    @Expose
    private Player playerData;
    /**
     * Lists the teams, by id and name, that include this player; the field is null when the key is
     * absent.
     */
    @SerializedName("selected_in_team")
    @Expose
    private List<SelectedTeam> selectedInTeam = null;
    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;

    public String getCurrentTime() {
        return currentTime;
    }

    public List<EventData> getEventData() {
        return eventData;
    }

    public Player getPlayerData() {
        return playerData;
    }

    public List<SelectedTeam> getSelectedInTeam() {
        return selectedInTeam;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setEventData(List<EventData> eventData) {
        this.eventData = eventData;
    }

    public void setPlayerData(Player playerData) {
        this.playerData = playerData;
    }

    public void setSelectedInTeam(List<SelectedTeam> selectedInTeam) {
        this.selectedInTeam = selectedInTeam;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * Every field holds the raw JSON string, so summing points across rows means parsing each
     * value first; for example, rows with "4" and "2" give 6.
     */
    public static class EventData {

        @SerializedName("actual")
        @Expose
        private String actual;
        @SerializedName("event_title")
        @Expose
        private String eventTitle;
        @SerializedName("points")
        @Expose
        private String points;

        public String getActual() {
            return actual;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public String getPoints() {
            return points;
        }

        public void setActual(String actual) {
            this.actual = actual;
        }

        public void setEventTitle(String eventTitle) {
            this.eventTitle = eventTitle;
        }

        public void setPoints(String points) {
            this.points = points;
        }

    }

    /**
     * Only the team id and name are mapped, and Gson ignores any other keys in each team object.
     */
    public static class SelectedTeam {

        @SerializedName("team_id")
        @Expose
        private String teamId;
        @SerializedName("team_name")
        @Expose
        private String teamName;

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

    }

}
