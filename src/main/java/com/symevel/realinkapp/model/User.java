/*
 * Holds the signed-in user's profile as one shared instance: id, email, name, phone number and
 * lists of properties, emergency contacts and circle members read from JSON, plus a visitor list.
 * getIntance returns the shared object and creates it on first use, setInstance replaces it, and
 * newInstance resets it to a blank User. Each of these changes which object later calls return;
 * code that kept a reference from before still holds the old object.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class User {

    /**
     * Static, so it is not one of the JSON fields.
     */
    private static User sInstance;
    @SerializedName("UserGuid")
    @Expose
    private String mGuid;
    @SerializedName("Email")
    @Expose
    private String mEmail;
    @SerializedName("Name")
    @Expose
    private String mName;
    @SerializedName("ContactNo")
    @Expose
    private String mContactNo;
    @SerializedName("UserProperties")
    @Expose
    private ArrayList<UserProperty> mPropertiesList = new ArrayList<>();
    @SerializedName("UserEmergencyContacts")
    @Expose
    private ArrayList<UserEmergencyContacts> mEmergencyContactsList = new ArrayList<>();
    @SerializedName("UserCircles")
    @Expose
    private ArrayList<UserCircle> mUserCirclesList = new ArrayList<>();
    /**
     * These three lists carry no JSON annotation, so the user JSON keys shown here do not fill
     * them.
     */
    private ArrayList<UserParcel> mUserParcelsList;
    private ArrayList<Poll> mPollsList;
    private ArrayList<Visitor> mVisitorList = new ArrayList<>();

    private User() {
    }

    /**
     * Creates an empty User only when none is stored; otherwise returns the stored one.
     */
    public static User getIntance() {
        if (sInstance == null) {
            sInstance = new User();
        }
        return sInstance;
    }

    /**
     * Storing null means the next getIntance call builds a fresh empty User.
     */
    public static void setInstance(User mInstance) {
        sInstance = mInstance;
    }

    /**
     * Replaces the shared object with a blank User and returns it, so earlier data is dropped for
     * every later getIntance caller.
     */
    public static User newInstance() {
        sInstance = new User();
        return sInstance;
    }

    public ArrayList<Visitor> getVisitorList() {
        return mVisitorList;
    }

    public void setVisitorList(ArrayList<Visitor> mVisitorList) {
        this.mVisitorList = mVisitorList;
    }

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String mGuid) {
        this.mGuid = mGuid;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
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

    public ArrayList<UserProperty> getPropertiesList() {
        return mPropertiesList;
    }

    public void setPropertiesList(ArrayList<UserProperty> mPropertiesList) {
        this.mPropertiesList = mPropertiesList;
    }

    public ArrayList<UserCircle> getUserCirclesList() {
        return mUserCirclesList;
    }

    public void setUserCirclesList(ArrayList<UserCircle> mUserCirclesList) {
        this.mUserCirclesList = mUserCirclesList;
    }

    public ArrayList<UserEmergencyContacts> getEmergencyContactsList() {
        return mEmergencyContactsList;
    }

    public void setEmergencyContactsList(ArrayList<UserEmergencyContacts> mEmergencyContactsList) {
        this.mEmergencyContactsList = mEmergencyContactsList;
    }
}
