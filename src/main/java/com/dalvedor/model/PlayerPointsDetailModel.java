package com.dalvedor.model;

import com.dalvedor.model.vo.Player;

import i4.a_2;
import i4.c_2;

import java.util.List;

/**
 * Points breakdown for one player. It holds per-event rows plus the teams the player is selected
 * in.
 */
public class PlayerPointsDetailModel {

    @c_2("current_time")
    @a_2
    private String currentTime;
    /**
     * Both lists are null, not empty, when their keys are absent, so callers must check before
     * iterating.
     */
    @c_2("event_data")
    @a_2
    private List<EventData> eventData = null;
    @c_2("player_data")
    @a_2
    private Player playerData;
    @c_2("selected_in_team")
    @a_2
    private List<SelectedTeam> selectedInTeam = null;
    @c_2("status_id")
    @a_2
    private Integer statusId;
    @c_2("status_msg")
    @a_2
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
     * This is a static nested class, so it can be created without an enclosing model. actual and
     * points stay strings as received and must be parsed before any arithmetic.
     */
    public static class EventData {

        @c_2("actual")
        @a_2
        private String actual;
        @c_2("event_title")
        @a_2
        private String eventTitle;
        @c_2("points")
        @a_2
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
     * One team the player is selected in, identified by team_id and team_name.
     */
    public static class SelectedTeam {

        @c_2("team_id")
        @a_2
        private String teamId;
        @c_2("team_name")
        @a_2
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
