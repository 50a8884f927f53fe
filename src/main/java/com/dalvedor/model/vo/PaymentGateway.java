/*
 * Holds payment-related strings that Gson fills from JSON keys such as order_id, amount and
 * checksum_hash. Most fields have only getters, so their values come only from deserialization.
 * gatewayType, email, mobile and checksumHash also have setters and can be changed afterwards. The
 * class is not Parcelable, so it is not passed through a Parcel the way the match and player types
 * are.
 */
package com.dalvedor.model.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentGateway {

    @Expose
    @SerializedName("industry_type")
    private String industryTypeId;
    @Expose
    @SerializedName("channel_id")
    private String channelId;
    /**
     * Gson matches key text exactly, so only the key merchent_id fills mId.
     */
    @Expose
    @SerializedName("merchent_id")
    private String mId;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    /**
     * The amount stays a string exactly as received, so this class does no rounding, parsing or
     * currency formatting.
     */
    @Expose
    @SerializedName("amount")
    private String txnAmount;
    @Expose
    @SerializedName("customer_id")
    private String custId;
    @Expose
    @SerializedName("mobile_no")
    private String mobile;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("call_back_url")
    private String callBackUrl;
    @Expose
    @SerializedName("website")
    private String website;
    @Expose
    @SerializedName("gateway_type")
    private String gatewayType;

    /**
     * Has both a getter and a setter, so the hash can be replaced after deserialization; this
     * class never computes or checks it.
     */
    @Expose
    @SerializedName("checksum_hash")
    private String checksumHash;

    public String getIndustryTypeId() {
        return industryTypeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getmId() {
        return mId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getCustId() {
        return custId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getWebsite() {
        return website;
    }

    public String getGatewayType() {
        return gatewayType;
    }

    public void setGatewayType(String gatewayType) {
        this.gatewayType = gatewayType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getChecksumHash() {
        return checksumHash;
    }

    public void setChecksumHash(String checksumHash) {
        this.checksumHash = checksumHash;
    }
}
