/*
 * Describes one kind of bookable facility read from JSON: name, image, booking type, price per
 * duration, booking limits and its operating hours. It implements Serializable so it can be passed
 * whole between screens; Java serialization of an object whose hour list is not null also needs
 * FacilityTypeOperationHourList to be Serializable.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FacilityType implements Serializable
{

    @SerializedName("Guid")
    @Expose
    private String guid;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Image")
    @Expose
    private String image;
    /**
     * Booking type comes as a display name and a key, the same pattern as the booking status in
     * FacilityHistory.
     */
    @SerializedName("BookingTypeName")
    @Expose
    private String bookingTypeName;
    @SerializedName("BookingTypeKey")
    @Expose
    private String bookingTypeKey;
    /**
     * A float, so a missing key leaves 0.0; the unit of duration is not set here.
     */
    @SerializedName("PricePerDuration")
    @Expose
    private float pricePerDuration;
    /**
     * The int limits below default to 0 when their key is missing, so 0 can mean either an absent
     * value or a real zero.
     */
    @SerializedName("AdvanceBookingDays")
    @Expose
    private int advanceBookingDays;
    @SerializedName("DurationQuotaPerWeek")
    @Expose
    private int durationQuotaPerWeek;
    @SerializedName("MaximumDurationPerBooking")
    @Expose
    private int maximumDurationPerBooking;
    @SerializedName("HoldingPeriod")
    @Expose
    private int holdingPeriod;
    /**
     * Set to null on purpose, so callers must check for null before looping over the hours unless
     * JSON filled it in.
     */
    @SerializedName("FacilityTypeOperationHourList")
    @Expose
    private List<FacilityTypeOperationHourList> facilityTypeOperationHourList = null;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBookingTypeName() {
        return bookingTypeName;
    }

    public void setBookingTypeName(String bookingTypeName) {
        this.bookingTypeName = bookingTypeName;
    }

    public String getBookingTypeKey() {
        return bookingTypeKey;
    }

    public void setBookingTypeKey(String bookingTypeKey) {
        this.bookingTypeKey = bookingTypeKey;
    }

    public float getPricePerDuration() {
        return pricePerDuration;
    }

    public void setPricePerDuration(float pricePerDuration) {
        this.pricePerDuration = pricePerDuration;
    }

    public int getAdvanceBookingDays() {
        return advanceBookingDays;
    }

    public void setAdvanceBookingDays(int advanceBookingDays) {
        this.advanceBookingDays = advanceBookingDays;
    }

    public int getDurationQuotaPerWeek() {
        return durationQuotaPerWeek;
    }

    public void setDurationQuotaPerWeek(int durationQuotaPerWeek) {
        this.durationQuotaPerWeek = durationQuotaPerWeek;
    }

    public int getMaximumDurationPerBooking() {
        return maximumDurationPerBooking;
    }

    public void setMaximumDurationPerBooking(int maximumDurationPerBooking) {
        this.maximumDurationPerBooking = maximumDurationPerBooking;
    }

    public int getHoldingPeriod() {
        return holdingPeriod;
    }

    public void setHoldingPeriod(int holdingPeriod) {
        this.holdingPeriod = holdingPeriod;
    }

    public List<FacilityTypeOperationHourList> getFacilityTypeOperationHourList() {
        return facilityTypeOperationHourList;
    }

    public void setFacilityTypeOperationHourList(List<FacilityTypeOperationHourList> facilityTypeOperationHourList) {
        this.facilityTypeOperationHourList = facilityTypeOperationHourList;
    }
}
