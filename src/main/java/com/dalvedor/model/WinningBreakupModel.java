/*
 * Carries a status response listing league winning breakups, and lets it cross Android component
 * boundaries as a Parcelable. Gson fills the fields from JSON. writeToParcel flattens the status
 * id, the message and the list in that order, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order. Parcel.writeList writes each LeagueWinningBreakupData as a
 * Parcelable value, and its own CREATOR rebuilds it, so the write and read sequences of both
 * classes must change together.
 */
package com.dalvedor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WinningBreakupModel implements Parcelable
{
    @Expose
    @SerializedName("status_id")
    private Integer statusId;
    @Expose
    @SerializedName("status_msg")
    private String statusMsg;
    @Expose
    @SerializedName("league_winning_breakup_data")
    private List<LeagueWinningBreakupData> leagueWinningBreakupData = null;
    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public final static Parcelable.Creator<WinningBreakupModel> CREATOR = new Creator<WinningBreakupModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public WinningBreakupModel createFromParcel(Parcel in) {
            return new WinningBreakupModel(in);
        }

        public WinningBreakupModel[] newArray(int size) {
            return (new WinningBreakupModel[size]);
        }

    }
            ;

    /**
     * Reads strictly in the order writeToParcel wrote. readValue returns null where writeValue
     * recorded a null, so a missing statusId or statusMsg comes back as null.
     */
    protected WinningBreakupModel(Parcel in) {
        this.statusId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.statusMsg = ((String) in.readValue((String.class.getClassLoader())));
        // readList adds into the given list, so it must exist first
        this.leagueWinningBreakupData = new ArrayList<>();
        // The class loader lets readValue find LeagueWinningBreakupData by the class name that
        // writeList stored for each element. A list written as null comes back as an empty list,
        // because readList adds nothing for a negative count.
        in.readList(this.leagueWinningBreakupData, (LeagueWinningBreakupData.class.getClassLoader()));
    }

    public WinningBreakupModel() {
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public List<LeagueWinningBreakupData> getLeagueWinningBreakupData() {
        return leagueWinningBreakupData;
    }

    public void setLeagueWinningBreakupData(List<LeagueWinningBreakupData> leagueWinningBreakupData) {
        this.leagueWinningBreakupData = leagueWinningBreakupData;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusId);
        dest.writeValue(statusMsg);
        // Each element goes through writeValue, which records its Parcelable class name and then
        // calls its writeToParcel.
        dest.writeList(leagueWinningBreakupData);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Static nested, so it needs no enclosing WinningBreakupModel and Parcel can create it through
     * its CREATOR alone. Holds one tier, an amount for ranks startRank to endRank, all kept as
     * strings.
     */
    public static class LeagueWinningBreakupData implements Parcelable
    {

        @Expose
        @SerializedName("winning_breakup_id")
        private String winningBreakupId;
        @Expose
        @SerializedName("winning_amount")
        private String winningAmount;
        @Expose
        @SerializedName("start_rank")
        private String startRank;
        @Expose
        @SerializedName("end_rank")
        private String endRank;
        public final static Creator<WinningBreakupModel.LeagueWinningBreakupData> CREATOR = new Creator<WinningBreakupModel.LeagueWinningBreakupData>() {


            @SuppressWarnings({
                    "unchecked"
            })
            public WinningBreakupModel.LeagueWinningBreakupData createFromParcel(Parcel in) {
                return new WinningBreakupModel.LeagueWinningBreakupData(in);
            }

            public WinningBreakupModel.LeagueWinningBreakupData[] newArray(int size) {
                return (new WinningBreakupModel.LeagueWinningBreakupData[size]);
            }

        }
                ;

        /**
         * Reads four strings in the exact order writeToParcel emits them; a new field must be
         * inserted at the same position in both methods.
         */
        protected LeagueWinningBreakupData(Parcel in) {
            this.winningBreakupId = ((String) in.readValue((String.class.getClassLoader())));
            this.winningAmount = ((String) in.readValue((String.class.getClassLoader())));
            this.startRank = ((String) in.readValue((String.class.getClassLoader())));
            this.endRank = ((String) in.readValue((String.class.getClassLoader())));
        }

        public LeagueWinningBreakupData() {
        }

        public String getWinningBreakupId() {
            return winningBreakupId;
        }

        public String getWinningAmount() {
            return winningAmount;
        }

        public String getStartRank() {
            return startRank;
        }

        public String getEndRank() {
            return endRank;
        }

        public void setWinningBreakupId(String winningBreakupId) {
            this.winningBreakupId = winningBreakupId;
        }

        public void setWinningAmount(String winningAmount) {
            this.winningAmount = winningAmount;
        }

        public void setStartRank(String startRank) {
            this.startRank = startRank;
        }

        public void setEndRank(String endRank) {
            this.endRank = endRank;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(winningBreakupId);
            dest.writeValue(winningAmount);
            dest.writeValue(startRank);
            dest.writeValue(endRank);
        }

        public int describeContents() {
            return 0;
        }

    }
}
