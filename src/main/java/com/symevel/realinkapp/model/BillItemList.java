/*
 * Gson model of one bill line, filled from the JSON keys named in @SerializedName; with no
 * setters, its values come only from parsing.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a bill: its amount, and a penalty with its due date.
 */
public class BillItemList {

    @Expose
    @SerializedName("Title")
    private String mTitle;

    @Expose
    @SerializedName("Amount")
    private double mAmount;

    /**
     * A key missing from the JSON leaves the amount at 0 and the strings null.
     */
    @Expose
    @SerializedName("PenaltyAmount")
    private double mPenaltyAmount;

    @Expose
    @SerializedName("DueDate")
    private String mDueDate;

    public String getTitle() {
        return mTitle;
    }

    public double getAmount() {
        return mAmount;
    }

    public double getPenaltyAmount() {
        return mPenaltyAmount;
    }

    public String getDueDate() {
        return mDueDate;
    }
}
