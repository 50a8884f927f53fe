package com.dalvedor.model;

import com.dalvedor.model.vo.PaymentGateway;

import i4.a_2;
import i4.c_2;

/**
 * Carries a single payment_detail object, not a list. paymentDetail is null when that key is
 * absent.
 */
public class PaymentRequestModel {


    @c_2("status_id")
    @a_2
    private Integer statusId;
    @c_2("status_msg")
    @a_2
    private String statusMsg;
    @c_2("payment_detail")
    @a_2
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
