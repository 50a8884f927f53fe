/*
 * Holds a scoreboard response decoded from JSON by Gson: a status code and message, a time string
 * and one nested MatchData object describing a match between two teams. MatchData keeps, for team
 * A and for team B, an id, a short name, and score, overs and wickets fields, each paired with a
 * second field whose key ends in _second_inn. All of these are Strings matching the JSON keys.
 * getMatchMinutes is the only getter that converts its value, turning the minutes text into an
 * Integer and treating null or empty text as zero. Nothing here validates or combines the fields;
 * callers read and format them.
 */
package com.dalvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreboardModel {
    @Expose
    @SerializedName("current_time")
    private String currentTime;
    /**
     * Null when the JSON has no match_data key, so callers of getMatchData must check before
     * reading any team field.
     */
    @Expose
    @SerializedName("match_data")
    private MatchData matchData;
    @Expose
    @SerializedName("status_id")
    private Integer statusId;
    @Expose
    @SerializedName("status_msg")
    private String statusMsg;

    public String getCurrentTime() {
        return currentTime;
    }

    public MatchData getMatchData() {
        return matchData;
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

    public void setMatchData(MatchData matchData) {
        this.matchData = matchData;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * Gson fills this from the match_data object; every field stays null when its key is missing,
     * and no getter except getMatchMinutes replaces a null with a default.
     */
    public class MatchData {
        @Expose
        @SerializedName("match_current_status")
        private String matchCurrentStatus;
        /**
         * Stored as text even though getMatchMinutes returns an Integer; setMatchMinutes takes the
         * raw string unchanged.
         */
        @Expose
        @SerializedName("match_minutes")
        private String matchMinutes;
        @Expose
        @SerializedName("match_status")
        private String matchStatus;
        /**
         * Team A fields come in pairs, a base key and a matching key ending in _second_inn, each
         * stored as the exact JSON string with no parsing.
         */
        @Expose
        @SerializedName("team_id_a")
        private String teamAId;
        @Expose
        @SerializedName("team_a_short_name")
        private String teamAShortName;
        @Expose
        @SerializedName("team_id_a_score")
        private String teamAScore;
        @Expose
        @SerializedName("team_id_a_score_second_inn")
        private String teamAScoreSecondInning;
        @Expose
        @SerializedName("team_id_a_play_overs")
        private String teamAPlayedOvers;
        @Expose
        @SerializedName("team_id_a_overs_second_inn")
        private String teamAPlayedOversSecondInning;
        @Expose
        @SerializedName("team_a_wickets")
        private String teamAWicket;
        @Expose
        @SerializedName("team_a_wickets_second_inn")
        private String teamAWicketSecondInning;
        /**
         * Team B fields mirror team A's one for one, with the same pairing of base and _second_inn
         * keys.
         */
        @Expose
        @SerializedName("team_id_b")
        private String teamBId;
        @Expose
        @SerializedName("team_b_short_name")
        private String teamBShortName;
        @Expose
        @SerializedName("team_id_b_score")
        private String teamBScore;
        @Expose
        @SerializedName("team_id_b_score_second_inn")
        private String teamBScoreSecondInning;
        @Expose
        @SerializedName("team_id_b_play_overs")
        private String teamBPlayedOvers;
        @Expose
        @SerializedName("team_id_b_overs_second_inn")
        private String teamBPlayedOversSecondInning;
        @Expose
        @SerializedName("team_b_wickets")
        private String teamBWicket;
        @Expose
        @SerializedName("team_b_wickets_second_inn")
        private String teamBWicketSecondInning;

        public MatchData() {
        }

        public String getMatchCurrentStatus() {
            return matchCurrentStatus;
        }

        /**
         * Returns 0 for null or empty text and otherwise parses it as a base-10 int, so "78"
         * becomes 78. Any other text, such as "78 " with a trailing space or a value with
         * non-digits, makes Integer.parseInt throw NumberFormatException, which this method does
         * not catch.
         */
        public Integer getMatchMinutes() {
            // The null check must come first, since calling isEmpty on null would throw
            // NullPointerException.
            if (matchMinutes == null) {
                return 0;
            } else {
                if (matchMinutes.isEmpty()) {
                    return 0;
                } else {
                    return Integer.parseInt(this.matchMinutes);
                }
            }
        }

        public String getMatchStatus() {
            return matchStatus;
        }

        public String getTeamAId() {
            return teamAId;
        }

        public String getTeamAPlayedOvers() {
            return teamAPlayedOvers;
        }

        public String getTeamAPlayedOversSecondInning() {
            return teamAPlayedOversSecondInning;
        }

        public String getTeamAScore() {
            return teamAScore;
        }

        public String getTeamAScoreSecondInning() {
            return teamAScoreSecondInning;
        }

        public String getTeamAShortName() {
            return teamAShortName;
        }

        public String getTeamAWicket() {
            return teamAWicket;
        }

        public String getTeamAWicketSecondInning() {
            return teamAWicketSecondInning;
        }

        public String getTeamBId() {
            return teamBId;
        }

        public String getTeamBPlayedOvers() {
            return teamBPlayedOvers;
        }

        public String getTeamBPlayedOversSecondInning() {
            return teamBPlayedOversSecondInning;
        }

        public String getTeamBScore() {
            return teamBScore;
        }

        public String getTeamBScoreSecondInning() {
            return teamBScoreSecondInning;
        }

        public String getTeamBShortName() {
            return teamBShortName;
        }

        public String getTeamBWicket() {
            return teamBWicket;
        }

        public String getTeamBWicketSecondInning() {
            return teamBWicketSecondInning;
        }

        public void setMatchCurrentStatus(String matchCurrentStatus) {
            this.matchCurrentStatus = matchCurrentStatus;
        }

        /**
         * Accepts any string; a value that is not an integer is stored as is and only fails later,
         * when getMatchMinutes parses it.
         */
        public void setMatchMinutes(String matchMinutes) {
            this.matchMinutes = matchMinutes;
        }

        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
        }

        public void setTeamAId(String teamAId) {
            this.teamAId = teamAId;
        }

        public void setTeamAPlayedOvers(String teamAPlayedOvers) {
            this.teamAPlayedOvers = teamAPlayedOvers;
        }

        public void setTeamAPlayedOversSecondInning(String teamAPlayedOversSecondInning) {
            this.teamAPlayedOversSecondInning = teamAPlayedOversSecondInning;
        }

        public void setTeamAScore(String teamAScore) {
            this.teamAScore = teamAScore;
        }

        public void setTeamAScoreSecondInning(String teamAScoreSecondInning) {
            this.teamAScoreSecondInning = teamAScoreSecondInning;
        }

        public void setTeamAShortName(String teamAShortName) {
            this.teamAShortName = teamAShortName;
        }

        public void setTeamAWicket(String teamAWicket) {
            this.teamAWicket = teamAWicket;
        }

        public void setTeamAWicketSecondInning(String teamAWicketSecondInning) {
            this.teamAWicketSecondInning = teamAWicketSecondInning;
        }

        public void setTeamBId(String teamBId) {
            this.teamBId = teamBId;
        }

        public void setTeamBPlayedOvers(String teamBPlayedOvers) {
            this.teamBPlayedOvers = teamBPlayedOvers;
        }

        public void setTeamBPlayedOversSecondInning(String teamBPlayedOversSecondInning) {
            this.teamBPlayedOversSecondInning = teamBPlayedOversSecondInning;
        }

        public void setTeamBScore(String teamBScore) {
            this.teamBScore = teamBScore;
        }

        public void setTeamBScoreSecondInning(String teamBScoreSecondInning) {
            this.teamBScoreSecondInning = teamBScoreSecondInning;
        }

        public void setTeamBShortName(String teamBShortName) {
            this.teamBShortName = teamBShortName;
        }

        public void setTeamBWicket(String teamBWicket) {
            this.teamBWicket = teamBWicket;
        }

        public void setTeamBWicketSecondInning(String teamBWicketSecondInning) {
            this.teamBWicketSecondInning = teamBWicketSecondInning;
        }
    }
}
