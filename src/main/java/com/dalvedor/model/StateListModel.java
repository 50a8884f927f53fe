/*
 * Holds a list of states decoded from JSON by Gson, together with a status code and message. Each
 * StateData entry carries its own id, the id of the country it belongs to and its name, all as
 * strings; nothing here filters or groups states by country.
 */
package com.dalvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateListModel {
    @Expose
    @SerializedName("status_id")
    private Integer statusId;
    @Expose
    @SerializedName("status_msg")
    private String statusMsg;
    /**
     * Set to null by the no-arg constructor and left null when the JSON has no state_data key, so
     * callers must check before iterating.
     */
    @Expose
    @SerializedName("state_data")
    private List<StateData> stateData;

    public StateListModel() {
        stateData = null;
    }

    public List<StateData> getStateData() {
        return this.stateData;
    }

    public Integer getStatusId() {
        return this.statusId;
    }

    public String getStatusMsg() {
        return this.statusMsg;
    }

    public void setStateData(List<StateData> stateData) {
        this.stateData = stateData;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public class StateData {
        @Expose
        @SerializedName("state_id")
        private String stateId;
        @Expose
        @SerializedName("country_id")
        private String countryId;
        @Expose
        @SerializedName("state_name")
        private String stateName;

        public StateData() {
        }

        public String getCountryId() {
            return this.countryId;
        }

        public String getStateId() {
            return this.stateId;
        }

        public String getStateName() {
            return this.stateName;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }
    }
}
