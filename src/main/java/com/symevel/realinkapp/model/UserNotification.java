/*
 * Models one notification that Gson maps from JSON: five String fields plus a list of
 * FileListNotif entries, each bound to its key by @SerializedName. The list starts empty, so a
 * notification built without a FileList key still returns a usable list.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserNotification {

    @Expose
    @SerializedName("NotificationGuid")
    private String mNotificationGuid;

    @Expose
    @SerializedName("Subject")
    private String mSubject;

    @Expose
    @SerializedName("Content")
    private String mContent;

    @Expose
    @SerializedName("Image")
    private String mImage;

    @Expose
    @SerializedName("CreatedOn")
    private String mCreatedOn;

    /**
     * The setter can replace this empty default, and passing null there makes getFileListNotifs
     * return null.
     */
    @Expose
    @SerializedName("FileList")
    private ArrayList<FileListNotif> mFileListNotifs = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so any changes the caller makes show up in this
     * notification.
     */
    public ArrayList<FileListNotif> getFileListNotifs() {
        return mFileListNotifs;
    }

    /**
     * Keeps a reference to the caller's list, so later edits to that list also change this object.
     */
    public void setFileListNotifs(ArrayList<FileListNotif> fileListNotifs) {
        mFileListNotifs = fileListNotifs;
    }

    public String getNotificationGuid() {
        return mNotificationGuid;
    }

    public void setNotificationGuid(String notificationGuid) {
        mNotificationGuid = notificationGuid;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public String getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        mCreatedOn = createdOn;
    }
}
