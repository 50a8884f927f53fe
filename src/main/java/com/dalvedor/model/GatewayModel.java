/*
 * Gson target for a gateway response: a status code and message plus a list of gateways, each with
 * a name and an is_active flag.
 */
package com.dalvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GatewayModel {

    @Expose
    @SerializedName("status_id")
    private Integer statusId;

    @Expose
    @SerializedName("status_msg")
    private String statusMsg;

    @Expose
    @SerializedName("gateway_data")
    private List<GatewayData> gatewayData = null;

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public List<GatewayData> getGatewayData() {
        return gatewayData;
    }

    public void setGatewayData(List<GatewayData> gatewayData) {
        this.gatewayData = gatewayData;
    }

    public class GatewayData {

        @Expose
        @SerializedName("gateway_name")
        private String gatewayName;

        /**
         * Kept as the raw string from the JSON. Nothing here turns it into a boolean, so callers
         * compare the text.
         */
        @Expose
        @SerializedName("is_active")
        private String isActive;

        public String getGatewayName() {
            return gatewayName;
        }

        public void setGatewayName(String gatewayName) {
            this.gatewayName = gatewayName;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

    }
}
