/*
 * Carries the signed-in user's profile as parsed from the server's user_data object and lets it
 * travel between screens as a Parcelable. Gson fills the eighteen string fields by their JSON
 * keys, the getters expose them read-only, and the Parcel constructor and writeToParcel copy them
 * in one fixed order. No setters exist, so an instance changes only by being parsed or unparcelled
 * again.
 */
package com.dalvedor.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user_data object of the login and user responses. Every value is a string; the verify
 * flags read "1" when verified.
 */
public class UserData implements Parcelable {

    /**
     * Kept as text exactly as received; nothing here converts it to a number.
     */
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("email_id")
    private String emailId;
    /**
     * As a String, leading zeros and a plus sign survive, which a numeric field would drop.
     */
    @Expose
    @SerializedName("phone_no")
    private String phoneNo;
    @Expose
    @SerializedName("user_team_name")
    private String userTeamName;
    @Expose
    @SerializedName("refer_code")
    private String referCode;
    @Expose
    @SerializedName("state")
    private String state;
    /**
     * Stored in whatever format the server sends; nothing here parses or checks it.
     */
    @Expose
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    /**
     * A URL string or null; this class never loads it.
     */
    @Expose
    @SerializedName("user_image_url")
    private String userImageUrl;
    @Expose
    @SerializedName("is_account_verify")
    private String isAccountVerify;
    @Expose
    @SerializedName("is_pan_card_verify")
    private String isPanCardVerify;
    @Expose
    @SerializedName("is_email_verify")
    private String isEmailVerify;
    @Expose
    @SerializedName("is_phone_verify")
    private String isPhoneVerify;
    /**
     * Text like every other field; this class never interprets it.
     */
    @Expose
    @SerializedName("team_name_updated")
    private String teamNameUpdated;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * Text, so a code with leading zeros keeps them.
     */
    @Expose
    @SerializedName("zipcode")
    private String zipcode;

    /**
     * Used by the platform to rebuild UserData, and arrays of it, from a parcel.
     */
    public final static Parcelable.Creator<UserData> CREATOR = new Creator<UserData>() {
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        public UserData[] newArray(int size) {
            return (new UserData[size]);
        }
    };

    /**
     * Leaves every field null.
     */
    public UserData() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected UserData(Parcel in) {
        // Each readValue gives back a String or null in the exact slot writeToParcel filled;
        // moving a line here without moving its twin shifts every later field.
        this.userId = ((String) in.readValue((String.class.getClassLoader())));
        this.userName = ((String) in.readValue((String.class.getClassLoader())));
        this.emailId = ((String) in.readValue((String.class.getClassLoader())));
        this.phoneNo = ((String) in.readValue((String.class.getClassLoader())));
        this.userTeamName = ((String) in.readValue((String.class.getClassLoader())));
        this.referCode = ((String) in.readValue((String.class.getClassLoader())));
        this.state = ((String) in.readValue((String.class.getClassLoader())));
        this.dateOfBirth = ((String) in.readValue((String.class.getClassLoader())));
        this.userImageUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.isAccountVerify = ((String) in.readValue((String.class.getClassLoader())));
        this.isPanCardVerify = ((String) in.readValue((String.class.getClassLoader())));
        this.isEmailVerify = ((String) in.readValue((String.class.getClassLoader())));
        this.isPhoneVerify = ((String) in.readValue((String.class.getClassLoader())));
        this.teamNameUpdated = ((String) in.readValue((String.class.getClassLoader())));
        this.gender = ((String) in.readValue((String.class.getClassLoader())));
        this.address = ((String) in.readValue((String.class.getClassLoader())));
        this.city = ((String) in.readValue((String.class.getClassLoader())));
        // The last of eighteen reads, matching zipcode as the last write.
        this.zipcode = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getUserTeamName() {
        return userTeamName;
    }

    public String getReferCode() {
        return referCode;
    }

    public String getState() {
        return state;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    /**
     * Returns the raw flag string; comparing it to "1" is left to the caller.
     */
    public String getIsAccountVerify() {
        return isAccountVerify;
    }

    public String getIsPanCardVerify() {
        return isPanCardVerify;
    }

    public String getIsEmailVerify() {
        return isEmailVerify;
    }

    public String getIsPhoneVerify() {
        return isPhoneVerify;
    }

    public String getTeamNameUpdated() {
        return teamNameUpdated;
    }

    public String getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getZipcode() {
        return zipcode;
    }


    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, which is why null fields round-trip as
        // null.
        dest.writeValue(userId);
        dest.writeValue(userName);
        dest.writeValue(emailId);
        dest.writeValue(phoneNo);
        dest.writeValue(userTeamName);
        dest.writeValue(referCode);
        dest.writeValue(state);
        dest.writeValue(dateOfBirth);
        dest.writeValue(userImageUrl);
        dest.writeValue(isAccountVerify);
        dest.writeValue(isPanCardVerify);
        dest.writeValue(isEmailVerify);
        dest.writeValue(isPhoneVerify);
        dest.writeValue(teamNameUpdated);
        dest.writeValue(gender);
        dest.writeValue(address);
        dest.writeValue(city);
        // Anything added to UserData must be written at the same position where the Parcel
        // constructor reads it.
        dest.writeValue(zipcode);
    }

    /**
     * No file descriptors are written, so no flags are reported.
     */
    public int describeContents() {
        return 0;
    }
}
