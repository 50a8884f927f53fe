/*
 * Wraps one league id read from the "fk_league_id" JSON key. It is Parcelable, so it can move
 * between Android components by writing and reading that single value.
 */
package com.dalvedor.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreeEntryList implements Parcelable {
    /**
     * Static, so declaring it before the field has no effect on initialization; Android looks it
     * up by the name CREATOR.
     */
    public final static Parcelable.Creator<FreeEntryList> CREATOR = new Creator<FreeEntryList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public FreeEntryList createFromParcel(Parcel in) {
            return new FreeEntryList(in);
        }

        public FreeEntryList[] newArray(int size) {
            return (new FreeEntryList[size]);
        }

    }
            ;
    @Expose
    @SerializedName("fk_league_id")
    private String fkLeagueId;

    protected FreeEntryList(Parcel in) {
        this.fkLeagueId = ((String) in.readValue((String.class.getClassLoader())));
    }

    public FreeEntryList() {
    }


    public String getFkLeagueId() {
        return fkLeagueId;
    }

    public void setFkLeagueId(String fkLeagueId) {
        this.fkLeagueId = fkLeagueId;
    }


    /**
     * Writes the single value that the Parcel constructor reads back, so a null id is written and
     * restored as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fkLeagueId);
    }

    public int describeContents() {
        return 0;
    }

}
