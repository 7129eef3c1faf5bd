/*
 * Holds the dashboard data as one shared instance: the user's bill and property, lists of pending
 * polls, pending parcels and notifications read from the JSON keys in the SerializedName
 * annotations, and page counters used for paging. getInstance creates the shared object on first
 * use and returns that same object afterward, and setInstance swaps in another, such as one filled
 * from a response, so every later getInstance caller sees it. Getters hand out the stored lists
 * themselves, so a change made through one caller shows up for every other holder of the instance.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Dashboard {
    /**
     * Shared object behind getInstance; it is static, so it is not one of the JSON fields.
     */
    private static Dashboard sInstance;
    @SerializedName("UserBill")
    @Expose
    private UserBill mUserBill;
    @SerializedName("UserProperty")
    @Expose
    private UserProperty mUserProperty;
    /**
     * Starts as an empty list so a fresh instance returns an empty list rather than null; the
     * setter can still store null.
     */
    @SerializedName("PendingPoolList")
    @Expose
    private ArrayList<Poll> mPollsList = new ArrayList<>();
    @SerializedName("PendingParcelList")
    @Expose
    private ArrayList<UserParcel> mParcelsList = new ArrayList<>();
    @SerializedName("NotificationList")
    @Expose
    private ArrayList<UserNotification> mUserNotificationsList = new ArrayList<>();
    //Page counter for Pagination
    private int mNotifPageNo = 1;
    /**
     * Page counters start at 1 and carry no JSON mapping annotation, so callers keep them
     * themselves between requests.
     */
    public int mVisitorPageNo = 1;
    public int mParcelPageNo = 1;
    public int mPollPageNo = 1;
    public int mFeedbackPageNo = 1;
    public int mBillsPageNo = 1;
    private Dashboard() {
    }

    /**
     * The first call builds an empty Dashboard, and later calls return that object until
     * setInstance replaces it.
     */
    public static Dashboard getInstance() {
        if (sInstance == null) {
            sInstance = new Dashboard();
        }
        return sInstance;
    }

    public int getNotifPageNo() {
        return mNotifPageNo;
    }

    public void setNotifPageNo(int mNotifPageNo) {
        this.mNotifPageNo = mNotifPageNo;
    }

    public UserBill getUserBill() {
        return mUserBill;
    }

    public void setUserBill(UserBill mUserBill) {
        this.mUserBill = mUserBill;
    }

    /**
     * Passing null clears the shared object, so the next getInstance call builds a new empty
     * Dashboard with every page counter back at 1.
     */
    public static void setInstance(Dashboard sInstance) {
        Dashboard.sInstance = sInstance;
    }

    public UserProperty getUserProperty() {
        return mUserProperty;
    }

    public void setUserProperty(UserProperty mUserProperty) {
        this.mUserProperty = mUserProperty;
    }

    public ArrayList<Poll> getPollsList() {
        return mPollsList;
    }

    public void setPollsList(ArrayList<Poll> mPollsList) {
        this.mPollsList = mPollsList;
    }

    public ArrayList<UserParcel> getParcelsList() {
        return mParcelsList;
    }

    public void setParcelsList(ArrayList<UserParcel> mParcelsList) {
        this.mParcelsList = mParcelsList;
    }

    public ArrayList<UserNotification> getUserNotificationsList() {
        return mUserNotificationsList;
    }

    public void setUserNotificationsList(ArrayList<UserNotification> mUserNotificationsList) {
        this.mUserNotificationsList = mUserNotificationsList;
    }
}
