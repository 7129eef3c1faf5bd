/*
 * Represents one member of the user's circle, read from JSON: id, name, email, phone number and a
 * role given both as a key and as a display name.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCircle {

    /**
     * Taken from the UserCircleGuid key, so it is unique for each circle entry.
     */
    @SerializedName("UserCircleGuid")
    @Expose
    private String mGuid;
    @SerializedName("Name")
    @Expose
    private String mName;
    @SerializedName("Email")
    @Expose
    private String mEmail;
    @SerializedName("ContactNo")
    @Expose
    private String mContactNo;
    /**
     * Compare roles by this key; the Role field beside it is the display text.
     */
    @SerializedName("RoleKey")
    @Expose
    private String mRoleKey;
    @SerializedName("Role")
    @Expose
    private String mRole;

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String mGuid) {
        this.mGuid = mGuid;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getContactNo() {
        return mContactNo;
    }

    public void setContactNo(String mContactNo) {
        this.mContactNo = mContactNo;
    }

    public String getRoleKey() {
        return mRoleKey;
    }

    public void setRoleKey(String mRoleKey) {
        this.mRoleKey = mRoleKey;
    }

    public String getRole() {
        return mRole;
    }

    public void setRole(String mRole) {
        this.mRole = mRole;
    }
}
