/*
 * Describes a banner and passes it between Android components as a Parcelable after Gson reads it
 * from JSON. It holds an image, title, description, type, league, match and game ids, a redirect
 * URL, a safe-play flag and an expiry, all as strings. writeToParcel writes the eleven fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two lists must stay aligned field for field.
 */
package com.dalvedor.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner implements Parcelable
{

    @Expose
    @SerializedName("banner_id")
    private String bannerId;
    @Expose
    @SerializedName("banner_title")
    private String bannerTitle;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("app_banner_image")
    private String appBannerImage;
    @Expose
    @SerializedName("league_id")
    private String leagueId;
    @Expose
    @SerializedName("match_id")
    private String matchId;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("redirect_url")
    private String redirectUrl;
    /**
     * Kept as the raw string from the response. Contest maps the same "is_safe_play" key to an
     * Integer, so the two values are not handled the same way.
     */
    @Expose
    @SerializedName("is_safe_play")
    private String isSafePlay;
    /**
     * The JSON key is "expire_date" while the field and its accessors use expiryDate. The field
     * can be renamed freely, but the key must keep matching the response.
     */
    @Expose
    @SerializedName("expire_date")
    private String expiryDate;
    @Expose
    @SerializedName("game_id")
    private String gameId;

    /**
     * Must stay public, static and named CREATOR, since Android finds it by that name when
     * rebuilding a Banner from a Parcel.
     */
    public final static Parcelable.Creator<Banner> CREATOR = new Creator<Banner>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        public Banner[] newArray(int size) {
            return (new Banner[size]);
        }

    }
            ;

    /**
     * The eleventh value read is gameId only because writeToParcel writes gameId eleventh. Every
     * value is a String, so a field read out of place silently takes another field's text with no
     * cast error.
     */
    protected Banner(Parcel in) {
        this.bannerId = ((String) in.readValue((String.class.getClassLoader())));
        this.bannerTitle = ((String) in.readValue((String.class.getClassLoader())));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        this.appBannerImage = ((String) in.readValue((String.class.getClassLoader())));
        this.leagueId = ((String) in.readValue((String.class.getClassLoader())));
        this.matchId = ((String) in.readValue((String.class.getClassLoader())));
        this.description = ((String) in.readValue((String.class.getClassLoader())));
        this.redirectUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.isSafePlay = ((String) in.readValue((String.class.getClassLoader())));
        this.expiryDate = ((String) in.readValue((String.class.getClassLoader())));
        this.gameId = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Banner() {
    }


    /**
     * Returns the same shared CREATOR instance as the field, for code that reaches it through a
     * getter.
     */
    public static Creator<Banner> getCREATOR() {
        return CREATOR;
    }

    public String getAppBannerImage() {
        return appBannerImage;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getGameId() {
        return gameId;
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

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getType() {
        return type;
    }

    public void setAppBannerImage(String appBannerImage) {
        this.appBannerImage = appBannerImage;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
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

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * writeValue tags each entry with its type, so null fields are written and read back as null
     * rather than as empty strings.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bannerId);
        dest.writeValue(bannerTitle);
        dest.writeValue(type);
        dest.writeValue(appBannerImage);
        dest.writeValue(leagueId);
        dest.writeValue(matchId);
        dest.writeValue(description);
        dest.writeValue(redirectUrl);
        dest.writeValue(isSafePlay);
        dest.writeValue(expiryDate);
        dest.writeValue(gameId);
    }

    public int describeContents() {
        return 0;
    }
}
