/*
 * Describes one poll answer as Gson maps it from JSON. It implements Serializable so instances can
 * also go through Java object serialization.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPollAnswer implements Serializable {

    @Expose
    @SerializedName("Guid")
    private String mGuid;

    @Expose
    @SerializedName("Name")
    private String mName;

    /**
     * Count arrives as a String, not a number, so the caller must parse it before summing or
     * comparing counts.
     */
    @Expose
    @SerializedName("Count")
    private String mCount;

    /**
     * Color is stored exactly as given, and this class does not check its format.
     */
    @Expose
    @SerializedName("Color")
    private String mColor;

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String guid) {
        mGuid = guid;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getCount() {
        return mCount;
    }

    public void setCount(String count) {
        mCount = count;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        mColor = color;
    }
}
