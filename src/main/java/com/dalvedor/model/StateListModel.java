package com.dalvedor.model;

import i4.BaseActivity;
import i4.FieldName;

import java.util.List;

public class StateListModel {
    @BaseActivity
    @FieldName("status_id")
    private Integer statusId;
    @BaseActivity
    @FieldName("status_msg")
    private String statusMsg;
    @BaseActivity
    @FieldName("state_data")
    private List<StateData> stateData;

    /**
     * stateData stays null until it is set, so a missing list shows up as null rather than as an
     * empty list.
     */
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

    /**
     * This is a non-static inner class, so building one with new requires an enclosing
     * StateListModel instance. State and country ids are kept as strings.
     */
    public class StateData {
        @BaseActivity
        @FieldName("state_id")
        private String stateId;
        @BaseActivity
        @FieldName("country_id")
        private String countryId;
        @BaseActivity
        @FieldName("state_name")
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
