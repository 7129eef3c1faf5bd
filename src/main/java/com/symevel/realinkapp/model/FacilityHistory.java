/*
 * Holds one past facility booking as read from JSON: the facility and its type, the booking start
 * and end, price, payment state, booking status and a payment link. It only stores and returns
 * values, and does no checks or conversion of them.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacilityHistory {

    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("Guid")
    @Expose
    private String guid;
    @SerializedName("FacilityTypeName")
    @Expose
    private String facilityTypeName;
    /**
     * Declared as Object and not String, so the runtime type depends on how the JSON is read;
     * callers must check the type before casting.
     */
    @SerializedName("FacilityTypeGuid")
    @Expose
    private Object facilityTypeGuid;
    @SerializedName("FacilityName")
    @Expose
    private String facilityName;
    /**
     * Start and end are kept as the raw strings from JSON, so any date parsing or ordering check
     * happens where they are shown.
     */
    @SerializedName("BookingDateStart")
    @Expose
    private String bookingDateStart;
    @SerializedName("BookingDateEnd")
    @Expose
    private String bookingDateEnd;
    /**
     * A primitive, so a missing TotalPrice key leaves it at 0.0 and it can never be null.
     */
    @SerializedName("TotalPrice")
    @Expose
    private double totalPrice;
    /**
     * Defaults to false when the key is absent; its getter is named isIsPaid.
     */
    @SerializedName("IsPaid")
    @Expose
    private boolean isPaid;
    /**
     * Status comes as a key and a display name; compare on the key and show the name.
     */
    @SerializedName("BookingStatusTypeKey")
    @Expose
    private String bookingStatusTypeKey;
    @SerializedName("BookingStatusTypeName")
    @Expose
    private String bookingStatusTypeName;
    /**
     * Stays null when the response carries no PaymentURL.
     */
    @SerializedName("PaymentURL")
    @Expose
    private String paymentURL;

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getFacilityTypeName() {
        return facilityTypeName;
    }

    public void setFacilityTypeName(String facilityTypeName) {
        this.facilityTypeName = facilityTypeName;
    }

    public Object getFacilityTypeGuid() {
        return facilityTypeGuid;
    }

    public void setFacilityTypeGuid(Object facilityTypeGuid) {
        this.facilityTypeGuid = facilityTypeGuid;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public String getBookingDateStart() {
        return bookingDateStart;
    }

    public void setBookingDateStart(String bookingDateStart) {
        this.bookingDateStart = bookingDateStart;
    }

    public String getBookingDateEnd() {
        return bookingDateEnd;
    }

    public void setBookingDateEnd(String bookingDateEnd) {
        this.bookingDateEnd = bookingDateEnd;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isIsPaid() {
        return isPaid;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public String getBookingStatusTypeKey() {
        return bookingStatusTypeKey;
    }

    public void setBookingStatusTypeKey(String bookingStatusTypeKey) {
        this.bookingStatusTypeKey = bookingStatusTypeKey;
    }

    public String getBookingStatusTypeName() {
        return bookingStatusTypeName;
    }

    public void setBookingStatusTypeName(String bookingStatusTypeName) {
        this.bookingStatusTypeName = bookingStatusTypeName;
    }

    public String getPaymentURL() {
        return paymentURL;
    }

    public void setPaymentURL(String paymentURL) {
        this.paymentURL = paymentURL;
    }
}
