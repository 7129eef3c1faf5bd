/*
 * Holds one directory contact read from JSON: its own id, the id of its category, a name, a phone
 * number and an email. It implements Serializable so it can travel inside a serialized
 * DirectoryCategory list.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PropertyDirectory implements Serializable {
    /**
     * Uses the same JSON key as DirectoryCategory, so an entry can be matched to its category
     * without keeping a reference to the parent.
     */
    @SerializedName("DirectoryCategoryGuid")
    @Expose
    private String mDirectoryCategoryGuid;
    @SerializedName("DirectoryGuid")
    @Expose
    private String mDirectoryGuid;
    @SerializedName("Name")
    @Expose
    private String mName;
    /**
     * A String and not a number, so leading zeros and a plus sign stay as received.
     */
    @SerializedName("ContactNo")
    @Expose
    private String mContactNo;
    @SerializedName("ContactEmail")
    @Expose
    private String mContactEmail;

    public String getDirectoryCategoryGuid() {
        return mDirectoryCategoryGuid;
    }

    public void setDirectoryCategoryGuid(String mDirectoryCategoryGuid) {
        this.mDirectoryCategoryGuid = mDirectoryCategoryGuid;
    }

    public String getDirectoryGuid() {
        return mDirectoryGuid;
    }

    public void setDirectoryGuid(String mDirectoryGuid) {
        this.mDirectoryGuid = mDirectoryGuid;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getContactNo() {
        return mContactNo;
    }

    public void setContactNo(String mContactNo) {
        this.mContactNo = mContactNo;
    }

    public String getContactEmail() {
        return mContactEmail;
    }

    public void setContactEmail(String mContactEmail) {
        this.mContactEmail = mContactEmail;
    }
}
