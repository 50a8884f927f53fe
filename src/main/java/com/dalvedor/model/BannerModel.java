/*
 * Carries a banner-list reply (status id, message and Banner list), filled by Gson from JSON and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the same three fields in the same order, so both must change together.
 */
package com.dalvedor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvedor.model.vo.Banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BannerModel implements Parcelable {
    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;
    @SerializedName("banner_data")
    @Expose
    private List<Banner> bannerData = null;
    /**
     * The platform looks up this static CREATOR to rebuild a BannerModel from a parcel, and
     * newArray supplies typed arrays.
     */
    public final static Creator<BannerModel> CREATOR = new Creator<BannerModel>() {
        @SuppressWarnings({
                "unchecked"
        })
        public BannerModel createFromParcel(Parcel in) {
            return new BannerModel(in);
        }

        public BannerModel[] newArray(int size) {
            return (new BannerModel[size]);
        }
    };

    protected BannerModel(Parcel in) {
        this.statusId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.statusMsg = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so one has to be there first
        this.bannerData = new ArrayList<>();
        // Passing Banner's class loader lets readList resolve the element class. A null list
        // written by writeList is read back as this empty list.
        in.readList(this.bannerData, (Banner.class.getClassLoader()));
    }

    public BannerModel() {
    }

    public List<Banner> getBannerData() {
        return bannerData;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setBannerData(List<Banner> bannerData) {
        this.bannerData = bannerData;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }


    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with each value, so a null statusId or statusMsg is read
        // back as null.
        dest.writeValue(statusId);
        dest.writeValue(statusMsg);
        dest.writeList(bannerData);
    }

}
