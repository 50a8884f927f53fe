/*
 * Holds six plain int counters, five per-category counts and a total, and passes them between
 * Android components as a Parcelable by writing and reading the six ints in one fixed order.
 */
package com.dalvedor.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class NumberOfPlayers implements Parcelable {

    public static final Creator<NumberOfPlayers> CREATOR = new Creator<NumberOfPlayers>() {


        @Override
        public NumberOfPlayers createFromParcel(Parcel in) {
            return new NumberOfPlayers(in);
        }

        @Override
        public NumberOfPlayers[] newArray(int size) {
            return (new NumberOfPlayers[size]);
        }

    };
    /**
     * These are public mutable fields with no Gson annotations, and a no-arg instance starts with
     * every count at 0. Nothing here derives NumberOfTotalPlayers from the five category counts.
     */
    public int NumberOfCat1;
    public int NumberOfCat2;
    public int NumberOfCat3;
    public int NumberOfCat4;
    public int NumberOfCat5;
    public int NumberOfTotalPlayers;

    /**
     * Reads Cat1 through Cat5 and then the total, mirroring writeToParcel; a parcel written as
     * 4,3,2,1,1,11 gives NumberOfCat1=4, NumberOfCat5=1 and NumberOfTotalPlayers=11.
     */
    public NumberOfPlayers(Parcel in) {
        this.NumberOfCat1 = ((int) in.readInt());
        this.NumberOfCat2 = ((int) in.readInt());
        this.NumberOfCat3 = ((int) in.readInt());
        this.NumberOfCat4 = ((int) in.readInt());
        this.NumberOfCat5 = ((int) in.readInt());
        this.NumberOfTotalPlayers = ((int) in.readInt());
    }

    public NumberOfPlayers() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(NumberOfCat1);
        dest.writeInt(NumberOfCat2);
        dest.writeInt(NumberOfCat3);
        dest.writeInt(NumberOfCat4);
        dest.writeInt(NumberOfCat5);
        dest.writeInt(NumberOfTotalPlayers);
    }
}
