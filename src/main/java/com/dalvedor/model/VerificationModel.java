/*
 * Holds a verification-status response that Gson fills from JSON and that Android can pass between
 * components inside a Parcel. The outer object carries a numeric status, a message, a time string
 * and four nested sections: phone number, email, pan card and bank account. Each section is its
 * own Parcelable and carries a verify status string. Gson maps each field through its
 * @SerializedName key. The Parcel path runs writeToParcel and then the protected Parcel
 * constructor, which must read values back in exactly the order they were written. Nested sections
 * travel inside the outer Parcel through writeValue and readValue, so each is written by its own
 * writeToParcel and rebuilt by its own CREATOR.
 */
package com.dalvedor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationModel implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     * createFromParcel hands the Parcel to the protected constructor, which consumes the values in
     * writeToParcel order.
     */
    public static final Parcelable.Creator<VerificationModel> CREATOR = new Parcelable.Creator<VerificationModel>() {
        @Override
        public VerificationModel createFromParcel(Parcel source) {
            return new VerificationModel(source);
        }

        @Override
        public VerificationModel[] newArray(int size) {
            // Only allocates an array of the requested size with every slot null; the Parcel fills
            // the slots itself when it reads an array of this type.
            return new VerificationModel[size];
        }
    };
    /**
     * Integer rather than int, so a missing status_id key stays null after Gson parsing instead of
     * becoming 0. writeValue and readValue also carry that null through a Parcel unchanged.
     */
    @Expose
    @SerializedName("status_id")
    private Integer statusId;
    @Expose
    @SerializedName("status_msg")
    private String statusMsg;
    /**
     * Each nested section is null when its key is absent from the JSON, so callers must check
     * before reading its verify status.
     */
    @Expose
    @SerializedName("phone_number")
    private PhoneNumber phoneNumber;
    @Expose
    @SerializedName("email")
    private Email email;
    @Expose
    @SerializedName("pan_card")
    private PanCard panCard;
    @Expose
    @SerializedName("bank_account")
    private BankAccount bankAccount;
    /**
     * Kept as the raw string from current_time; nothing in this class parses or validates it as a
     * time.
     */
    @Expose
    @SerializedName("current_time")
    private String currentTime;

    /**
     * Leaves every field null. Gson can create the instance through this constructor and then
     * assign fields from the JSON keys.
     */
    public VerificationModel() {
    }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel. Each readValue must match the
     * writeValue at the same position, so adding, removing or reordering a field means changing
     * both methods together. Otherwise values land in the wrong fields, or a cast such as the
     * Integer one throws ClassCastException.
     */
    protected VerificationModel(Parcel in) {
        this.statusId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusMsg = (String) in.readValue(String.class.getClassLoader());
        // readValue reads the nested type's class name and uses the PhoneNumber class loader to
        // find its CREATOR, which rebuilds the section. A section written as null comes back as
        // null.
        this.phoneNumber = (PhoneNumber) in.readValue(PhoneNumber.class.getClassLoader());
        this.email = (Email) in.readValue(Email.class.getClassLoader());
        this.panCard = (PanCard) in.readValue(PanCard.class.getClassLoader());
        this.bankAccount = (BankAccount) in.readValue(BankAccount.class.getClassLoader());
        // Read last because writeToParcel writes it last; the cursor position after the bank
        // account section must line up.
        this.currentTime = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * The accessors below return or replace fields directly, with no copying or checks. Callers
     * therefore share the nested section objects, and any getter may return null.
     */
    public BankAccount getBankAccount() {
        return this.bankAccount;
    }

    public String getCurrentTime() {
        return this.currentTime;
    }

    public Email getEmail() {
        return this.email;
    }

    public PanCard getPanCard() {
        return this.panCard;
    }

    public PhoneNumber getPhoneNumber() {
        return this.phoneNumber;
    }

    public Integer getStatusId() {
        return this.statusId;
    }

    public String getStatusMsg() {
        return this.statusMsg;
    }

    public void setBankAccount(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public void setPanCard(PanCard panCard) {
        this.panCard = panCard;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the Parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven fields in the fixed order that the Parcel constructor reads back.
     * writeValue tags each value with its type, which lets nulls, Integers, Strings and nested
     * Parcelables all round-trip. The flags argument is not passed on to the nested sections.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.statusId);
        dest.writeValue(this.statusMsg);
        // For a nested Parcelable, writeValue writes its class name and then calls that section's
        // own writeToParcel, so the section's layout is embedded here.
        dest.writeValue(this.phoneNumber);
        dest.writeValue(this.email);
        dest.writeValue(this.panCard);
        dest.writeValue(this.bankAccount);
        dest.writeValue(this.currentTime);
    }

    /**
     * Bank-account section parsed from the bank_account JSON object: a verify status, four account
     * details and a reject reason, all strings. Its Parcel layout is these six values in
     * declaration order.
     */
    public static class BankAccount implements Parcelable {
        public static final Parcelable.Creator<BankAccount> CREATOR = new Parcelable.Creator<BankAccount>() {
            @Override
            public BankAccount createFromParcel(Parcel source) {
                return new BankAccount(source);
            }

            @Override
            public BankAccount[] newArray(int size) {
                return new BankAccount[size];
            }
        };
        /**
         * Status kept as the string sent under verify_status; this class assigns no meaning to
         * particular values.
         */
        @Expose
        @SerializedName("verify_status")
        private String verifyStatus;
        @Expose
        @SerializedName("account_number")
        private String accountNumber;
        @Expose
        @SerializedName("account_holder_name")
        private String accountHolderName;
        @Expose
        @SerializedName("bank_name")
        private String bankName;
        @Expose
        @SerializedName("ifsc")
        private String ifsc;
        @Expose
        @SerializedName("reject_reason")
        private String rejectReason;

        public BankAccount() {
        }

        /**
         * Reads the six strings in the same order that writeToParcel writes them. Every slot is
         * cast to String, so swapping two reads fails silently, exchanging the values with no
         * exception.
         */
        protected BankAccount(Parcel in) {
            this.verifyStatus = (String) in.readValue(String.class.getClassLoader());
            this.accountNumber = (String) in.readValue(String.class.getClassLoader());
            this.accountHolderName = (String) in.readValue(String.class.getClassLoader());
            this.bankName = (String) in.readValue(String.class.getClassLoader());
            this.ifsc = (String) in.readValue(String.class.getClassLoader());
            this.rejectReason = (String) in.readValue(String.class.getClassLoader());
        }

        public String getIfsc() {
            return this.ifsc;
        }

        public String getAccountHolderName() {
            return this.accountHolderName;
        }

        public String getBankName() {
            return this.bankName;
        }

        public String getAccountNumber() {
            return this.accountNumber;
        }

        public String getRejectReason() {
            return this.rejectReason;
        }

        /**
         * Returns the verify_status text as received, or null when the key was missing.
         */
        public String getVerifyStatus() {
            return this.verifyStatus;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }

        public void setAccountHolderName(String accountHolderName) {
            this.accountHolderName = accountHolderName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here defines the Parcel layout and must mirror the Parcel constructor
         * one-for-one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.verifyStatus);
            dest.writeValue(this.accountNumber);
            dest.writeValue(this.accountHolderName);
            dest.writeValue(this.bankName);
            dest.writeValue(this.ifsc);
            dest.writeValue(this.rejectReason);
        }
    }

    /**
     * Pan card section from the pan_card JSON object. It pairs a verify status and a reject reason
     * with the card fields pan_no, state, name and date_of_birth, all held as strings.
     */
    public static class PanCard implements Parcelable {
        public static final Parcelable.Creator<PanCard> CREATOR = new Parcelable.Creator<PanCard>() {
            @Override
            public PanCard createFromParcel(Parcel source) {
                return new PanCard(source);
            }

            @Override
            public PanCard[] newArray(int size) {
                return new PanCard[size];
            }
        };
        @Expose
        @SerializedName("verify_status")
        private String verifyStatus;
        @Expose
        @SerializedName("pan_no")
        private String panNo;
        @Expose
        @SerializedName("state")
        private String state;
        @Expose
        @SerializedName("name")
        private String name;
        /**
         * Raw string from date_of_birth; no date format is applied or checked here.
         */
        @Expose
        @SerializedName("date_of_birth")
        private String dateOfBirth;
        @Expose
        @SerializedName("reject_reason")
        private String rejectReason;

        public PanCard() {
        }

        /**
         * Consumes six values in writeToParcel order: verify status, pan_no, state, name, date of
         * birth, reject reason.
         */
        protected PanCard(Parcel in) {
            this.verifyStatus = (String) in.readValue(String.class.getClassLoader());
            this.panNo = (String) in.readValue(String.class.getClassLoader());
            this.state = (String) in.readValue(String.class.getClassLoader());
            this.name = (String) in.readValue(String.class.getClassLoader());
            this.dateOfBirth = (String) in.readValue(String.class.getClassLoader());
            this.rejectReason = (String) in.readValue(String.class.getClassLoader());
        }

        public String getDateOfBirth() {
            return this.dateOfBirth;
        }

        public String getName() {
            return this.name;
        }

        public String getPanNo() {
            return this.panNo;
        }

        public String getRejectReason() {
            return this.rejectReason;
        }

        public String getState() {
            return this.state;
        }

        public String getVerifyStatus() {
            return this.verifyStatus;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPanNo(String panNo) {
            this.panNo = panNo;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six strings in the order the Parcel constructor expects; each is tagged so a
         * null field reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.verifyStatus);
            dest.writeValue(this.panNo);
            dest.writeValue(this.state);
            dest.writeValue(this.name);
            dest.writeValue(this.dateOfBirth);
            dest.writeValue(this.rejectReason);
        }
    }

    /**
     * Email section: a verify status and the address string from the email JSON object. Gson
     * resolves this inner email key within the nested object, separately from the outer email key
     * that selects the section.
     */
    public static class Email implements Parcelable {
        public static final Parcelable.Creator<Email> CREATOR = new Parcelable.Creator<Email>() {
            @Override
            public Email createFromParcel(Parcel source) {
                return new Email(source);
            }

            @Override
            public Email[] newArray(int size) {
                return new Email[size];
            }
        };
        @Expose
        @SerializedName("verify_status")
        private String verifyStatus;
        @Expose
        @SerializedName("email")
        private String email;

        public Email() {
        }

        /**
         * Reads the verify status first and then the address, matching writeToParcel.
         */
        protected Email(Parcel in) {
            this.verifyStatus = (String) in.readValue(String.class.getClassLoader());
            this.email = (String) in.readValue(String.class.getClassLoader());
        }

        public String getEmail() {
            return this.email;
        }

        public String getVerifyStatus() {
            return this.verifyStatus;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.verifyStatus);
            dest.writeValue(this.email);
        }
    }

    /**
     * Phone section from phone_number: a verify status and the number under phone_no. The number
     * is a String, so the JSON text is stored with no numeric conversion.
     */
    public static class PhoneNumber implements Parcelable {
        public static final Parcelable.Creator<PhoneNumber> CREATOR = new Parcelable.Creator<PhoneNumber>() {
            @Override
            public PhoneNumber createFromParcel(Parcel source) {
                return new PhoneNumber(source);
            }

            @Override
            public PhoneNumber[] newArray(int size) {
                return new PhoneNumber[size];
            }
        };
        @Expose
        @SerializedName("verify_status")
        private String verifyStatus;
        @Expose
        @SerializedName("phone_no")
        private String phoneNo;

        public PhoneNumber() {
        }

        /**
         * Reads the verify status and then the phone number, in the same two-slot order
         * writeToParcel uses.
         */
        protected PhoneNumber(Parcel in) {
            this.verifyStatus = (String) in.readValue(String.class.getClassLoader());
            this.phoneNo = (String) in.readValue(String.class.getClassLoader());
        }

        public String getPhoneNo() {
            return this.phoneNo;
        }

        public String getVerifyStatus() {
            return this.verifyStatus;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the two strings in the order the Parcel constructor reads them back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.verifyStatus);
            dest.writeValue(this.phoneNo);
        }
    }
}
