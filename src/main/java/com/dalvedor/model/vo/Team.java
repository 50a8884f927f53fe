/*
 * Holds one team parsed from the server's JSON through Gson's field annotations and passes it
 * between screens as a Parcelable. The fourteen server fields travel through the parcel, all as
 * nullable strings, while the two screen flags stay local to each instance. writeToParcel and the
 * Parcel constructor must list the fields in the same order, and CREATOR is what the platform uses
 * to rebuild a Team from a parcel.
 */
package com.dalvedor.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the user's teams for a match (an element of team_data). no_role1..no_role5 count the
 * picked players of each role; joined_status is "1" when the team already plays the contest.
 */
public class Team implements Parcelable {

    /**
     * The team's id as the server sends it, kept as text.
     */
    @Expose
    @SerializedName("team_id")
    private String teamId;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("match_id")
    private String matchId;
    @Expose
    @SerializedName("team_invite_code")
    private String teamInviteCode;
    /**
     * Captain and vice-captain names and images arrive as ready strings; nothing here checks them.
     */
    @Expose
    @SerializedName("captain_name")
    private String captainName;
    @Expose
    @SerializedName("vice_captain_name")
    private String viceCaptainName;
    @Expose
    @SerializedName("captain_image")
    private String captainImage;
    @Expose
    @SerializedName("vice_captain_image")
    private String viceCaptainImage;
    /**
     * The counts arrive as strings, so callers parse them; a missing key leaves null.
     */
    @Expose
    @SerializedName("no_role1")
    private String noRole1;
    @Expose
    @SerializedName("no_role2")
    private String noRole2;
    @Expose
    @SerializedName("no_role3")
    private String noRole3;
    @Expose
    @SerializedName("no_role4")
    private String noRole4;
    @Expose
    @SerializedName("no_role5")
    private String noRole5;
    @Expose
    @SerializedName("joined_status")
    private String joinedStatus;
    /**
     * Screen state only, never sent or parsed: whether the team may still be picked for a join, and
     * whether it is the picked one.
     */
    private boolean show;
    private boolean teamSelected;

    public final static Parcelable.Creator<Team> CREATOR = new Creator<Team>() {
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        public Team[] newArray(int size) {
            return (new Team[size]);
        }
    };

    /**
     * Leaves every field null and both flags false.
     */
    public Team() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Team(Parcel in) {
        // readValue returns each value as a String or null, matching what writeValue stored.
        this.teamId = ((String) in.readValue((String.class.getClassLoader())));
        this.teamName = ((String) in.readValue((String.class.getClassLoader())));
        this.matchId = ((String) in.readValue((String.class.getClassLoader())));
        this.teamInviteCode = ((String) in.readValue((String.class.getClassLoader())));
        this.captainName = ((String) in.readValue((String.class.getClassLoader())));
        this.viceCaptainName = ((String) in.readValue((String.class.getClassLoader())));
        this.captainImage = ((String) in.readValue((String.class.getClassLoader())));
        this.viceCaptainImage = ((String) in.readValue((String.class.getClassLoader())));
        this.noRole1 = ((String) in.readValue((String.class.getClassLoader())));
        this.noRole2 = ((String) in.readValue((String.class.getClassLoader())));
        this.noRole3 = ((String) in.readValue((String.class.getClassLoader())));
        this.noRole4 = ((String) in.readValue((String.class.getClassLoader())));
        this.noRole5 = ((String) in.readValue((String.class.getClassLoader())));
        // show and teamSelected are not read, so a rebuilt Team starts with both false whatever
        // the sent one held.
        this.joinedStatus = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getTeamInviteCode() {
        return teamInviteCode;
    }

    public String getCaptainName() {
        return captainName;
    }

    public String getViceCaptainName() {
        return viceCaptainName;
    }

    public String getCaptainImage() {
        return captainImage;
    }

    public String getViceCaptainImage() {
        return viceCaptainImage;
    }

    public String getNoRole1() {
        return noRole1;
    }

    public String getNoRole2() {
        return noRole2;
    }

    public String getNoRole3() {
        return noRole3;
    }

    public String getNoRole4() {
        return noRole4;
    }

    public String getNoRole5() {
        return noRole5;
    }

    public String getJoinedStatus() {
        return joinedStatus;
    }

    /**
     * Reads the screen-only show flag; it is false until setShow is called.
     */
    public boolean getShow() {
        return show;
    }

    /**
     * Changes only this instance; the flag never enters a parcel.
     */
    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isTeamSelected() {
        return teamSelected;
    }

    /**
     * Like show, set per instance and lost when the team is parcelled.
     */
    public void setTeamSelected(boolean teamSelected) {
        this.teamSelected = teamSelected;
    }

    /**
     * writeValue tags each value with its type, so a null field is written and later read back as
     * null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamId);
        dest.writeValue(teamName);
        dest.writeValue(matchId);
        dest.writeValue(teamInviteCode);
        dest.writeValue(captainName);
        dest.writeValue(viceCaptainName);
        dest.writeValue(captainImage);
        dest.writeValue(viceCaptainImage);
        dest.writeValue(noRole1);
        dest.writeValue(noRole2);
        dest.writeValue(noRole3);
        dest.writeValue(noRole4);
        dest.writeValue(noRole5);
        // The last value written; the Parcel constructor reads joinedStatus last too, and anything
        // appended must be appended there as well.
        dest.writeValue(joinedStatus);
    }

    /**
     * No file descriptors are written, so no flags are reported.
     */
    public int describeContents() {
        return 0;
    }
}
