package com.dalvedor.model.vo;

import i4.a_2;
import i4.c_2;

/**
 * Not Parcelable. Only gatewayType, email, mobile and checksumHash have setters; nothing in this
 * class assigns the other fields.
 */
public class PaymentGateway {

    @a_2
    @c_2("industry_type")
    private String industryTypeId;
    @a_2
    @c_2("channel_id")
    private String channelId;
    /**
     * The annotation string is independent of the field name (merchent_id versus mId, amount
     * versus txnAmount). Renaming a field leaves the string as spelled.
     */
    @a_2
    @c_2("merchent_id")
    private String mId;
    @a_2
    @c_2("order_id")
    private String orderId;
    /**
     * The amount stays a String; no parsing or rounding happens here.
     */
    @a_2
    @c_2("amount")
    private String txnAmount;
    @a_2
    @c_2("customer_id")
    private String custId;
    @a_2
    @c_2("mobile_no")
    private String mobile;
    @a_2
    @c_2("email")
    private String email;
    @a_2
    @c_2("call_back_url")
    private String callBackUrl;
    @a_2
    @c_2("website")
    private String website;
    @a_2
    @c_2("gateway_type")
    private String gatewayType;

    @a_2
    @c_2("checksum_hash")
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
