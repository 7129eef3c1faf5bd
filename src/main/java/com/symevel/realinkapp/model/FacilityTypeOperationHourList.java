package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Opening hours of a facility on one weekday; Day runs "1" (Sunday) to "7", as Calendar.DAY_OF_WEEK.
 */
public class FacilityTypeOperationHourList implements Serializable {

    @Expose
    @SerializedName("Day")
    private String mDay;

    @Expose
    @SerializedName("TimeOpen")
    private String mTimeOpen;

    @Expose
    @SerializedName("TimeClose")
    private String mTimeClose;

    public String getDay() {
        return mDay;
    }

    public String getTimeOpen() {
        return mTimeOpen;
    }

    public String getTimeClose() {
        return mTimeClose;
    }
}
