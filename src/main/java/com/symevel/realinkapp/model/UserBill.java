/*
 * Gson model of a bill as the server sends it: amounts, issue date, paid flag, payment URL, and
 * its lines parsed into BillItemList objects. No setters exist, so every value comes from parsing.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One bill of the property, or the dashboard's unpaid summary (TotalDueAmount).
 */
public class UserBill {

    @Expose
    @SerializedName("Title")
    private String mTitle;

    @Expose
    @SerializedName("TotalAmount")
    private double mTotalAmount;

    @Expose
    @SerializedName("TotalDueAmount")
    private double mTotalDueAmount;

    @Expose
    @SerializedName("IssueDate")
    private String mIssueDate;

    /**
     * Read through isPaid; if the key is absent it stays false.
     */
    @Expose
    @SerializedName("IsPaid")
    private boolean mIsPaid;

    @Expose
    @SerializedName("PaymentURL")
    private String mPaymentURL;

    /**
     * Starting as an empty list means a bill whose JSON has no BillItemList key still returns a
     * list that can be iterated.
     */
    @Expose
    @SerializedName("BillItemList")
    private ArrayList<BillItemList> mBillItemList = new ArrayList<>();

    public String getTitle() {
        return mTitle;
    }

    public double getTotalAmount() {
        return mTotalAmount;
    }

    public double getTotalDueAmount() {
        return mTotalDueAmount;
    }

    public String getIssueDate() {
        return mIssueDate;
    }

    public boolean isPaid() {
        return mIsPaid;
    }

    public String getPaymentURL() {
        return mPaymentURL;
    }

    public ArrayList<BillItemList> getBillItemList() {
        return mBillItemList;
    }
}
