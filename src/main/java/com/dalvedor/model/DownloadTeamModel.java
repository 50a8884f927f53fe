/*
 * Gson target for a download response: a status code and message plus a nested DownloadData that
 * holds the one file name read from file_name.
 */
package com.dalvedor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadTeamModel {

    @Expose
    @SerializedName("status_id")
    private Integer statusId;

    @Expose
    @SerializedName("status_msg")
    private String statusMsg;

    @Expose
    @SerializedName("download_data")
    private DownloadData downloadData;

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

    public DownloadData getDownloadData() {
        return downloadData;
    }

    public void setDownloadData(DownloadData downloadData) {
        this.downloadData = downloadData;
    }


    /**
     * A non-static inner class, so each instance belongs to an enclosing DownloadTeamModel. Its
     * only value is the file_name string.
     */
    public class DownloadData {

        @Expose
        @SerializedName("file_name")
        private String fileName;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

    }
}
