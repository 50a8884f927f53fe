package com.dalvedor.model;

import i4.a_2;
import i4.c_2;

/**
 * Not Parcelable. downloadData stays null until set, so check it before reading the file name.
 */
public class DownloadTeamModel {

    @a_2
    @c_2("status_id")
    private Integer statusId;

    @a_2
    @c_2("status_msg")
    private String statusMsg;

    @a_2
    @c_2("download_data")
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
     * Inner class, so each instance keeps a reference to a DownloadTeamModel and is created
     * through one.
     */
    public class DownloadData {

        @a_2
        @c_2("file_name")
        private String fileName;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

    }
}
