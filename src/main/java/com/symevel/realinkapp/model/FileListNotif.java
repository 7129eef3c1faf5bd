/*
 * Describes one file attached to a notification, read from JSON: the notification it belongs to,
 * its URL, a type string and a display name.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileListNotif {
    /**
     * Taken from the NotificationGuid key, which links this file back to its notification.
     */
    @SerializedName("NotificationGuid")
    @Expose
    private String mNotificationId;
    @SerializedName("URL")
    @Expose
    private String mUrl;
    /**
     * The type is kept as the raw string from JSON and is not checked here.
     */
    @SerializedName("Type")
    @Expose
    private String mType;
    @SerializedName("Name")
    @Expose
    private String mFileName;


    public String getNotificationId() {
        return mNotificationId;
    }

    public void setNotificationId(String mNotificationId) {
        this.mNotificationId = mNotificationId;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String mFileName) {
        this.mFileName = mFileName;
    }
}
