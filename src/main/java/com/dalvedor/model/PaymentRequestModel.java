/*
 * Holds a payment request response that Gson fills from status_id, status_msg and a nested
 * payment_detail object mapped onto PaymentGateway.
 */
package com.dalvedor.model;

import com.dalvedor.model.vo.PaymentGateway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRequestModel {


    @SerializedName("status_id")
    @Expose
    private Integer statusId;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;
    /**
     * Null when the response has no payment_detail key, so callers of getPaymentDetail should
     * check for null first.
     */
    @SerializedName("payment_detail")
    @Expose
    private PaymentGateway paymentDetail;

    public PaymentRequestModel() {
    }

    public PaymentGateway getPaymentDetail() {
        return paymentDetail;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setPaymentDetail(PaymentGateway paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

}
