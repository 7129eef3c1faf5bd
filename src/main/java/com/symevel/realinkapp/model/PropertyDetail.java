/*
 * Gson model of the property's management record: name, property and office addresses, contact
 * number and email, and operating hours. Each is a string read from the JSON key in its
 * @SerializedName and offered through a getter, with no setters.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The property's management details shown by PropertyDetailsActivity.
 */
public class PropertyDetail {

    @Expose
    @SerializedName("Name")
    private String mName;

    @Expose
    @SerializedName("Address")
    private String mAddress;

    @Expose
    @SerializedName("OfficeAddress")
    private String mOfficeAddress;

    /**
     * Kept as a string, so leading zeros or a leading plus sign in the number are not lost.
     */
    @Expose
    @SerializedName("ContactNumber")
    private String mContactNumber;

    @Expose
    @SerializedName("ContactEmail")
    private String mContactEmail;

    /**
     * A single string, not split by weekday as FacilityTypeOperationHourList is.
     */
    @Expose
    @SerializedName("OperatingHour")
    private String mOperatingHour;

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getOfficeAddress() {
        return mOfficeAddress;
    }

    public String getContactNumber() {
        return mContactNumber;
    }

    public String getContactEmail() {
        return mContactEmail;
    }

    public String getOperatingHour() {
        return mOperatingHour;
    }
}
