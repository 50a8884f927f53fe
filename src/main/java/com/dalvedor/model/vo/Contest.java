/*
 * Describes one contest from JSON: title, entry fee, prize amount, member and winner counts, start
 * times, invite code, bonus terms and several flags. Gson fills the fields from the keys in
 * @SerializedName. All fields except isSafePlay are strings, so callers must parse numbers and
 * flags or compare them as text, as isUserCreated() does for its flag. As a Parcelable,
 * writeToParcel flattens it and the Parcel constructor rebuilds it through CREATOR, both walking
 * the same twenty-one fields in the same order.
 */
package com.dalvedor.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Contest implements Parcelable {

    @Expose
    @SerializedName("league_id")
    private String leagueId;
    @Expose
    @SerializedName("league_title")
    private String leagueTitle;
    @Expose
    @SerializedName("league_winning_amount")
    private String leagueWinningAmount;
    @Expose
    @SerializedName("league_entry_fee")
    private String leagueEntryFee;
    @Expose
    @SerializedName("joined_members")
    private String joinedMembers;
    @Expose
    @SerializedName("total_members_required")
    private String totalMembersRequired;
    @Expose
    @SerializedName("league_no_of_winners")
    private String leagueNoOfWinners;

    @Expose
    @SerializedName("is_league_multiple")
    private String isLeagueMultiple;
    /**
     * Kept as a string flag alongside isLeagueMultiple; nothing in this class interprets either
     * value.
     */
    @Expose
    @SerializedName("is_league_guaranted")
    private String isLeagueGuaranted;
    @Expose
    @SerializedName("league_count")
    private String leagueCount;
    /**
     * The JSON key "team_count" feeds joinedTeamCount, so the field name does not match its key.
     * joinedMembers is a separate count read from "joined_members".
     */
    @Expose
    @SerializedName("team_count")
    private String joinedTeamCount;
    @Expose
    @SerializedName("league_start_time")
    private String leagueStartTime;
    @Expose
    @SerializedName("match_start_time")
    private String matchStartTime;
    /**
     * Stored as sent; no format or length is checked here.
     */
    @Expose
    @SerializedName("invite_code")
    private String inviteCode;

    @Expose
    @SerializedName("match_id")
    private String matchId;

    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @Expose
    @SerializedName("is_user_created")
    private String isUserCreated;

    @Expose
    @SerializedName("download_url")
    private String downloadUrl;

    /**
     * bonusPercent and bonusTnc are kept as text, and no arithmetic is done on the percentage
     * here.
     */
    @Expose
    @SerializedName("bonus_percent")
    private String bonusPercent;

    @Expose
    @SerializedName("bonus_tnc")
    private String bonusTnc;
    /**
     * The only field that is not a String. The parcel round trip keeps it as an Integer or null.
     */
    @Expose
    @SerializedName("is_safe_play")
    private Integer isSafePlay;

    /**
     * Public, static and named CREATOR so that Android can locate it when unparcelling a Contest.
     */
    public final static Parcelable.Creator<Contest> CREATOR = new Creator<Contest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Contest createFromParcel(Parcel in) {
            return new Contest(in);
        }

        public Contest[] newArray(int size) {
            return (new Contest[size]);
        }

    }
            ;

    /**
     * Reads the twenty-one values in exactly the order writeToParcel writes them. Inserting or
     * moving a field in one method but not the other shifts every later value into the wrong
     * field. A shift among the String fields raises no error, because every one of those casts
     * succeeds.
     */
    protected Contest(Parcel in) {
        this.leagueId = ((String) in.readValue((String.class.getClassLoader())));
        this.leagueTitle = ((String) in.readValue((String.class.getClassLoader())));
        this.leagueWinningAmount = ((String) in.readValue((String.class.getClassLoader())));
        this.leagueEntryFee = ((String) in.readValue((String.class.getClassLoader())));
        this.joinedMembers = ((String) in.readValue((String.class.getClassLoader())));
        this.totalMembersRequired = ((String) in.readValue((String.class.getClassLoader())));
        this.leagueNoOfWinners = ((String) in.readValue((String.class.getClassLoader())));
        this.isLeagueMultiple = ((String) in.readValue((String.class.getClassLoader())));
        this.isLeagueGuaranted = ((String) in.readValue((String.class.getClassLoader())));
        this.leagueCount = ((String) in.readValue((String.class.getClassLoader())));
        this.joinedTeamCount = ((String) in.readValue((String.class.getClassLoader())));
        this.leagueStartTime = ((String) in.readValue((String.class.getClassLoader())));
        this.matchStartTime = ((String) in.readValue((String.class.getClassLoader())));
        this.inviteCode = ((String) in.readValue((String.class.getClassLoader())));
        this.matchId = ((String) in.readValue((String.class.getClassLoader())));
        this.categoryId = ((String) in.readValue((String.class.getClassLoader())));
        this.isUserCreated = ((String) in.readValue((String.class.getClassLoader())));
        this.downloadUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.bonusPercent = ((String) in.readValue((String.class.getClassLoader())));
        this.bonusTnc = ((String) in.readValue((String.class.getClassLoader())));
        // writeValue stored an Integer type tag, so readValue returns an Integer or null from that
        // tag rather than through the class loader passed.
        this.isSafePlay = ((Integer) in.readValue((String.class.getClassLoader())));

    }

    /**
     * Gson and callers use this no-argument constructor, and every field then stays null until set
     * or parsed.
     */
    public Contest() {
    }


    public String getBonusPercent() {
        return bonusPercent;
    }

    public String getBonusTnc() {
        return bonusTnc;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIsLeagueGuaranted() {
        return isLeagueGuaranted;
    }

    public String getIsLeagueMultiple() {
        return isLeagueMultiple;
    }

    public Integer getIsSafePlay() {
        return isSafePlay;
    }

    public String getJoinedMembers() {
        return joinedMembers;
    }

    public String getJoinedTeamCount() {
        return joinedTeamCount;
    }

    public String getLeagueCount() {
        return leagueCount;
    }

    public String getLeagueEntryFee() {
        return leagueEntryFee;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueNoOfWinners() {
        return leagueNoOfWinners;
    }

    public String getLeagueStartTime() {
        return leagueStartTime;
    }

    public String getLeagueTitle() {
        return leagueTitle;
    }

    public String getLeagueWinningAmount() {
        return leagueWinningAmount;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public String getTotalMembersRequired() {
        return totalMembersRequired;
    }

    /**
     * Returns true only for the exact string "1"; "0", "2", " 1" and "true" all give false. The
     * field must be set first, since calling equals on a null isUserCreated throws
     * NullPointerException, for example when the response had no "is_user_created" key.
     */
    public boolean isUserCreated() {
        return isUserCreated.equals("1") ? true : false;
    }

    public void setBonusPercent(String bonusPercent) {
        this.bonusPercent = bonusPercent;
    }

    public void setBonusTnc(String bonusTnc) {
        this.bonusTnc = bonusTnc;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsLeagueGuaranted(String isLeagueGuaranted) {
        this.isLeagueGuaranted = isLeagueGuaranted;
    }

    public void setIsLeagueMultiple(String isLeagueMultiple) {
        this.isLeagueMultiple = isLeagueMultiple;
    }

    public void setIsSafePlay(Integer isSafePlay) {
        this.isSafePlay = isSafePlay;
    }

    /**
     * The setter keeps the raw string while the only reader is the boolean isUserCreated(). Gson
     * fills the field directly and uses neither method.
     */
    public void setIsUserCreated(String isUserCreated) {
        this.isUserCreated = isUserCreated;
    }

    public void setJoinedMembers(String joinedMembers) {
        this.joinedMembers = joinedMembers;
    }

    public void setJoinedTeamCount(String joinedTeamCount) {
        this.joinedTeamCount = joinedTeamCount;
    }

    public void setLeagueCount(String leagueCount) {
        this.leagueCount = leagueCount;
    }

    public void setLeagueEntryFee(String leagueEntryFee) {
        this.leagueEntryFee = leagueEntryFee;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueNoOfWinners(String leagueNoOfWinners) {
        this.leagueNoOfWinners = leagueNoOfWinners;
    }

    public void setLeagueStartTime(String leagueStartTime) {
        this.leagueStartTime = leagueStartTime;
    }

    public void setLeagueTitle(String leagueTitle) {
        this.leagueTitle = leagueTitle;
    }

    public void setLeagueWinningAmount(String leagueWinningAmount) {
        this.leagueWinningAmount = leagueWinningAmount;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public void setTotalMembersRequired(String totalMembersRequired) {
        this.totalMembersRequired = totalMembersRequired;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel format, and it must mirror the constructor's reads one
     * for one, with isSafePlay last.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(leagueId);
        dest.writeValue(leagueTitle);
        dest.writeValue(leagueWinningAmount);
        dest.writeValue(leagueEntryFee);
        dest.writeValue(joinedMembers);
        dest.writeValue(totalMembersRequired);
        dest.writeValue(leagueNoOfWinners);
        dest.writeValue(isLeagueMultiple);
        dest.writeValue(isLeagueGuaranted);
        dest.writeValue(leagueCount);
        dest.writeValue(joinedTeamCount);
        dest.writeValue(leagueStartTime);
        dest.writeValue(matchStartTime);
        dest.writeValue(inviteCode);
        dest.writeValue(matchId);
        dest.writeValue(categoryId);
        dest.writeValue(isUserCreated);
        dest.writeValue(downloadUrl);
        dest.writeValue(bonusPercent);
        dest.writeValue(bonusTnc);
        // Written through writeValue so that a null isSafePlay survives; writeInt would need an
        // unboxed, non-null value.
        dest.writeValue(isSafePlay);
    }

}
