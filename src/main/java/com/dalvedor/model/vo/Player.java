/*
 * Models one player as Gson-mapped fields plus a local isSelectable flag, and moves it between
 * Android components as a Parcelable together with a nested list of per-match performance entries.
 * Selection state is kept in string flags "1" and "0", and boolean accessors convert it both ways,
 * so JSON and parcels keep the string form. writeToParcel and the parcel constructor share one
 * fixed field order. The performance list is written with writeList and rebuilt into a new
 * ArrayList using PlayerPerformanceData's class loader.
 */
package com.dalvedor.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Player implements Parcelable {
    /**
     * The framework finds this public static CREATOR by name to rebuild Player objects from a
     * Parcel.
     */
    public static final Creator<Player> CREATOR = new Creator<Player>() {


        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return (new Player[size]);
        }

    };
    @Expose
    @SerializedName("player_name")
    private String playerName;
    @Expose
    @SerializedName("player_role")
    private String playerRole;
    /**
     * The JSON key weightage fills playerCredits; the value stays a string, so any credit
     * arithmetic needs a parse first.
     */
    @Expose
    @SerializedName("weightage")
    private String playerCredits;
    @Expose
    @SerializedName("earned_points")
    private String earnedPoints;
    @Expose
    @SerializedName("player_id")
    private String playerId;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("image")
    private String playerPic;
    @Expose
    @SerializedName("team_short_name")
    private String teamShortName;
    /**
     * The four flag fields start as "0", so a no-arg Player reads as not playing, not selected,
     * not captain and not vice-captain until JSON or a setter changes them.
     */
    @Expose
    @SerializedName("is_playing")
    private String isPlaying = "0";
    @Expose
    @SerializedName("is_selected")
    private String isSelected = "0";
    @Expose
    @SerializedName("is_captain")
    private String isCaptain = "0";
    @Expose
    @SerializedName("is_vice_captain")
    private String isViceCaptain = "0";
    /**
     * Integer rather than int, so a missing selected_by stays null instead of becoming 0; unboxing
     * it needs a null check.
     */
    @Expose
    @SerializedName("selected_by")
    private Integer selectedBy;
    @Expose
    @SerializedName("joined_members_count")
    private Integer joinedMembersCount;
    @Expose
    @SerializedName("batting_style")
    private String battingStyle;
    @Expose
    @SerializedName("bowling_style")
    private String bowlingStyle;
    /**
     * Starts null and is replaced only by JSON, the setter, or the parcel constructor, which
     * installs a fresh list.
     */
    @Expose
    @SerializedName("player_performance_data")
    private List<PlayerPerformanceData> playerPerformanceData = null;

    private Integer isSelectable = 1;

    /**
     * Reads values in the order writeToParcel writes them; battingStyle and bowlingStyle come
     * right after teamName in both places, not in declaration order.
     */
    protected Player(Parcel in) {
        this.playerName = ((String) in.readValue((String.class.getClassLoader())));
        this.playerRole = ((String) in.readValue((String.class.getClassLoader())));
        this.playerCredits = ((String) in.readValue((String.class.getClassLoader())));
        this.earnedPoints = ((String) in.readValue((String.class.getClassLoader())));
        this.playerId = ((String) in.readValue((String.class.getClassLoader())));
        this.teamName = ((String) in.readValue((String.class.getClassLoader())));
        this.battingStyle = ((String) in.readValue((String.class.getClassLoader())));
        this.bowlingStyle = ((String) in.readValue((String.class.getClassLoader())));
        this.teamShortName = ((String) in.readValue((String.class.getClassLoader())));
        this.playerPic = ((String) in.readValue((String.class.getClassLoader())));
        this.isPlaying = ((String) in.readValue((String.class.getClassLoader())));
        this.isSelected = ((String) in.readValue((String.class.getClassLoader())));
        this.isCaptain = ((String) in.readValue((String.class.getClassLoader())));
        this.isViceCaptain = ((String) in.readValue((String.class.getClassLoader())));
        this.selectedBy = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.joinedMembersCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // A fresh list is created first because readList appends into an existing list. The
        // PlayerPerformanceData class loader lets the parcel find that nested type's CREATOR.
        this.playerPerformanceData = new ArrayList<PlayerPerformanceData>();
        in.readList(this.playerPerformanceData, (PlayerPerformanceData.class.getClassLoader()));
        // isSelectable is read last, after the list, to match its final position in writeToParcel.
        this.isSelectable = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public Player() {
    }

    public String getBattingStyle() {
        return battingStyle;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public String getEarnedPoints() {
        return earnedPoints;
    }

    public Integer getJoinedMembersCount() {
        return joinedMembersCount;
    }

    public String getPlayerCredits() {
        return playerCredits;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public List<PlayerPerformanceData> getPlayerPerformanceData() {
        return playerPerformanceData;
    }

    public String getPlayerPic() {
        return playerPic;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public Integer getSelectedBy() {
        return selectedBy;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    /**
     * True only for the exact string "1"; "0", "true" or "01" all give false.
     */
    public boolean isCaptain() {
        return isCaptain.equals("1") ? true : false;
    }

    public boolean isPlaying() {
        return isPlaying.equals("1") ? true : false;
    }

    /**
     * Unboxes the Integer and compares it with 1, so 1 is selectable and 0 or any other number,
     * such as 2, is not.
     */
    public boolean isSelectable() {
        return (isSelectable == 1 ? true : false);
    }

    public boolean isSelected() {
        return isSelected.equals("1") ? true : false;
    }

    public boolean isViceCaptain() {
        return isViceCaptain.equals("1") ? true : false;
    }

    public void setBattingStyle(String battingStyle) {
        this.battingStyle = battingStyle;
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    /**
     * Stores the boolean back as "1" or "0", the same string form isCaptain() reads and that JSON
     * and parcels carry.
     */
    public void setCaptain(boolean captain) {
        isCaptain = captain ? "1" : "0";
    }

    public void setEarnedPoints(String earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    /**
     * Unlike the boolean flag setters, this one takes the raw string, so isPlaying() is true only
     * if the value passed is exactly "1".
     */
    public void setIsPlaying(String isPlaying) {
        this.isPlaying = isPlaying;
    }

    public void setJoinedMembersCount(Integer joinedMembersCount) {
        this.joinedMembersCount = joinedMembersCount;
    }

    public void setPlayerCredits(String playerCredits) {
        this.playerCredits = playerCredits;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerPerformanceData(List<PlayerPerformanceData> playerPerformanceData) {
        this.playerPerformanceData = playerPerformanceData;
    }

    public void setPlayerPic(String playerPic) {
        this.playerPic = playerPic;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

    /**
     * Maps true to 1 and false to 0, the values isSelectable() tests against.
     */
    public void setSelectable(boolean p) {
        isSelectable = p ? 1 : 0;
    }

    public void setSelected(boolean p) {
        isSelected = p ? "1" : "0";
    }

    public void setSelectedBy(Integer selectedBy) {
        this.selectedBy = selectedBy;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamShortName(String teamShortName) {
        this.teamShortName = teamShortName;
    }

    public void setViceCaptain(boolean viceCaptain) {
        isViceCaptain = viceCaptain ? "1" : "0";
    }

    /**
     * Returns 0 because neither the player nor its performance entries hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these calls defines the parcel layout. writeList writes the list size and then
     * each element through writeValue; a null list is written as length -1, and readList then adds
     * nothing to the empty list the constructor created.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(playerName);
        dest.writeValue(playerRole);
        dest.writeValue(playerCredits);
        dest.writeValue(earnedPoints);
        dest.writeValue(playerId);
        dest.writeValue(teamName);
        dest.writeValue(battingStyle);
        dest.writeValue(bowlingStyle);
        dest.writeValue(teamShortName);
        dest.writeValue(playerPic);
        dest.writeValue(isPlaying);
        dest.writeValue(isSelected);
        dest.writeValue(isCaptain);
        dest.writeValue(isViceCaptain);
        dest.writeValue(selectedBy);
        dest.writeValue(joinedMembersCount);
        dest.writeList(playerPerformanceData);
        dest.writeValue(isSelectable);
    }

    /**
     * One entry of playerPerformanceData. It is a static nested class, so creating an
     * instance does not need an enclosing Player.
     */
    public static class PlayerPerformanceData implements Parcelable {

        /**
         * The framework uses this CREATOR when readList rebuilds each performance entry inside a
         * Player parcel.
         */
        public static final Creator<PlayerPerformanceData> CREATOR = new Creator<PlayerPerformanceData>() {


            @Override
            public PlayerPerformanceData createFromParcel(Parcel in) {
                return new PlayerPerformanceData(in);
            }

            @Override
            public PlayerPerformanceData[] newArray(int size) {
                return (new PlayerPerformanceData[size]);
            }

        };

        @Expose
        @SerializedName("match_id")
        private String matchId;

        @Expose
        @SerializedName("match_title")
        private String matchTitle;
        @Expose
        @SerializedName("points")
        private String points;
        /**
         * selected_by is a String here but an Integer on Player, so the two values need a
         * conversion before they can be compared.
         */
        @Expose
        @SerializedName("selected_by")
        private String selectedBy;
        @Expose
        @SerializedName("match_date")
        private String matchDate;
        /**
         * Integer so an absent joined_members_count stays null rather than 0.
         */
        @Expose
        @SerializedName("joined_members_count")
        private Integer joinedMembersCount;

        /**
         * Reads matchTitle, points, selectedBy, matchDate and joinedMembersCount in the same order
         * writeToParcel writes them.
         */
        protected PlayerPerformanceData(Parcel in) {
            this.matchTitle = ((String) in.readValue((String.class.getClassLoader())));
            this.points = ((String) in.readValue((String.class.getClassLoader())));
            this.selectedBy = ((String) in.readValue((String.class.getClassLoader())));
            this.matchDate = ((String) in.readValue((String.class.getClassLoader())));
            this.joinedMembersCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        }

        /**
         * Gson uses this no-arg constructor, and the static nesting means no enclosing Player is
         * needed.
         */
        public PlayerPerformanceData() {
        }

        public Integer getJoinedMembersCount() {
            return joinedMembersCount;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getMatchTitle() {
            return matchTitle;
        }

        public String getPoints() {
            return points;
        }

        public String getSelectedBy() {
            return selectedBy;
        }

        public void setJoinedMembersCount(Integer joinedMembersCount) {
            this.joinedMembersCount = joinedMembersCount;
        }

        public void setMatchDate(String matchDate) {
            this.matchDate = matchDate;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setMatchTitle(String matchTitle) {
            this.matchTitle = matchTitle;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public void setSelectedBy(String selectedBy) {
            this.selectedBy = selectedBy;
        }

        /**
         * Returns 0 because the entry holds only strings and an Integer.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here must stay in step with the parcel constructor, since values are matched
         * by position only.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(matchTitle);
            dest.writeValue(points);
            dest.writeValue(selectedBy);
            dest.writeValue(matchDate);
            dest.writeValue(joinedMembersCount);
        }
    }

}
