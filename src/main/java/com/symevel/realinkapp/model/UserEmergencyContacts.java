/*
 * Holds one emergency contact of the user, read from JSON: its id, name, email and phone number.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserEmergencyContacts {
    /**
     * Taken from the UserEmergencyContactGuid key, which identifies the contact.
     */
    @SerializedName("UserEmergencyContactGuid")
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
}
