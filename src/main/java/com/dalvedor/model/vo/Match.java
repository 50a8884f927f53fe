/*
 * Holds one match record as strings that Gson fills from JSON keys named by @SerializedName, and
 * moves it between Android components as a Parcelable. Gson builds it through the no-arg
 * constructor, so the field initializers stay in place. The parcel path writes all seventeen
 * fields in writeToParcel and reads them back in the same order in the protected constructor,
 * which CREATOR calls. Flag values such as is_lineup_out stay strings, so reading them means
 * comparing text, not booleans. A new field must go in at the same position in both parcel
 * methods.
 */
package com.dalvedor.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Match implements Parcelable {

    /**
     * The Android framework looks up this public static CREATOR field by name to rebuild Match
     * objects from a Parcel, so renaming or removing it breaks unparcelling.
     */
    public static final Creator<Match> CREATOR = new Creator<Match>() {


        @Override
        public Match createFromParcel(Parcel in) {
            // Delegates to the parcel constructor, which consumes values in exactly the order
            // writeToParcel produced them.
            return new Match(in);
        }

        @Override
        public Match[] newArray(int size) {
            // Returns an array of nulls of the requested size; no Match objects are created here.
            return (new Match[size]);
        }

    };
    @Expose
    @SerializedName("match_id")
    private String matchId;
    @Expose
    @SerializedName("match_title")
    private String matchTitle;
    @Expose
    @SerializedName("match_start_time")
    private String matchStartTime;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("team1_name")
    private String team1Name;
    @Expose
    @SerializedName("team1_logo")
    private String team1Logo;
    @Expose
    @SerializedName("team1_color_code")
    private String team1ColorCode;
    @Expose
    @SerializedName("team2_name")
    private String team2Name;
    @Expose
    @SerializedName("team2_logo")
    private String team2Logo;
    @Expose
    @SerializedName("team2_color_code")
    private String team2ColorCode;
    /**
     * The joined-league count is kept as the raw JSON string, so no numeric parsing or overflow
     * can happen in this class, and any arithmetic needs a parse first.
     */
    @Expose
    @SerializedName("no_of_joined_league")
    private String joinedLeagueCount;
    /**
     * Starts as "0" for objects built through the no-arg constructor, so it keeps that value when
     * the JSON has no is_lineup_out key; the parcel constructor replaces it with whatever was
     * written, including null.
     */
    @Expose
    @SerializedName("is_lineup_out")
    private String isLineupOut = "0";
    @Expose
    @SerializedName("is_league_created")
    private String isLeagueCreated;
    @Expose
    @SerializedName("tournament_title")
    private String tournamentTitle;
    @Expose
    @SerializedName("match_sub_title")
    private String matchSubTitle;
    @Expose
    @SerializedName("is_best_team_approved")
    private String isBestTeamApproved;
    /**
     * Initialised to an empty string, so a no-arg Match has a non-null stump unless JSON or the
     * setter replaces it.
     */
    @Expose
    @SerializedName("stump")
    private String stump="";

    /**
     * Parcel values carry no names, only order, so these reads must mirror writeToParcel line for
     * line; swapping the isLeagueCreated and tournamentTitle reads here alone would put the
     * tournament title into isLeagueCreated.
     */
    protected Match(Parcel in) {
        this.matchId = ((String) in.readValue((String.class.getClassLoader())));
        this.matchTitle = ((String) in.readValue((String.class.getClassLoader())));
        this.matchStartTime = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((String) in.readValue((String.class.getClassLoader())));
        this.team1Name = ((String) in.readValue((String.class.getClassLoader())));
        this.team1Logo = ((String) in.readValue((String.class.getClassLoader())));
        this.team1ColorCode = ((String) in.readValue((String.class.getClassLoader())));
        this.team2Name = ((String) in.readValue((String.class.getClassLoader())));
        this.team2Logo = ((String) in.readValue((String.class.getClassLoader())));
        this.team2ColorCode = ((String) in.readValue((String.class.getClassLoader())));
        this.joinedLeagueCount = ((String) in.readValue((String.class.getClassLoader())));
        this.isLeagueCreated = ((String) in.readValue((String.class.getClassLoader())));
        this.tournamentTitle = ((String) in.readValue((String.class.getClassLoader())));
        this.matchSubTitle = ((String) in.readValue((String.class.getClassLoader())));
        this.isBestTeamApproved = ((String) in.readValue((String.class.getClassLoader())));
        // isLineupOut is read late, after isBestTeamApproved, to match its late position in
        // writeToParcel rather than its declaration order.
        this.isLineupOut = ((String) in.readValue((String.class.getClassLoader())));
        this.stump = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Used for direct construction and by Gson, and it keeps the "0" and empty-string
     * initializers.
     */
    public Match() {
    }

    public String getIsBestTeamApproved() {
        return isBestTeamApproved;
    }

    public void setIsBestTeamApproved(String isBestTeamApproved) {
        this.isBestTeamApproved = isBestTeamApproved;
    }

    public String getIsLeagueCreated() {
        return isLeagueCreated;
    }

    public void setIsLeagueCreated(String isLeagueCreated) {
        this.isLeagueCreated = isLeagueCreated;
    }

    public String getIsLineupOut() {
        return isLineupOut;
    }

    public void setIsLineupOut(String isLineupOut) {
        this.isLineupOut = isLineupOut;
    }

    public String getJoinedLeagueCount() {
        return joinedLeagueCount;
    }

    public void setJoinedLeagueCount(String joinedLeagueCount) {
        this.joinedLeagueCount = joinedLeagueCount;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public String getMatchSubTitle() {
        return matchSubTitle;
    }

    public void setMatchSubTitle(String matchSubTitle) {
        this.matchSubTitle = matchSubTitle;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStump() {
        return stump;
    }

    public void setStump(String stump) {
        this.stump = stump;
    }

    public String getTeam1ColorCode() {
        return team1ColorCode;
    }

    public void setTeam1ColorCode(String team1ColorCode) {
        this.team1ColorCode = team1ColorCode;
    }

    public String getTeam1Logo() {
        return team1Logo;
    }

    public void setTeam1Logo(String team1Logo) {
        this.team1Logo = team1Logo;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public String getTeam2ColorCode() {
        return team2ColorCode;
    }

    public void setTeam2ColorCode(String team2ColorCode) {
        this.team2ColorCode = team2ColorCode;
    }

    public String getTeam2Logo() {
        return team2Logo;
    }

    public void setTeam2Logo(String team2Logo) {
        this.team2Logo = team2Logo;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public String getTournamentTitle() {
        return tournamentTitle;
    }

    public void setTournamentTitle(String tournamentTitle) {
        this.tournamentTitle = tournamentTitle;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue records a type tag before each value, so a null string survives the round trip as
     * null; the order of these calls is the layout the parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(matchId);
        dest.writeValue(matchTitle);
        dest.writeValue(matchStartTime);
        dest.writeValue(status);
        dest.writeValue(team1Name);
        dest.writeValue(team1Logo);
        dest.writeValue(team1ColorCode);
        dest.writeValue(team2Name);
        dest.writeValue(team2Logo);
        dest.writeValue(team2ColorCode);
        dest.writeValue(joinedLeagueCount);
        dest.writeValue(isLeagueCreated);
        dest.writeValue(tournamentTitle);
        dest.writeValue(matchSubTitle);
        dest.writeValue(isBestTeamApproved);
        dest.writeValue(isLineupOut);
        dest.writeValue(stump);
    }
}
