/*
 * Holds one selectable poll option, a Guid and a Name that Gson maps from JSON. It is Serializable
 * so it can also pass through Java object serialization.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPollAnswerOption implements Serializable {

    @Expose
    @SerializedName("Guid")
    private String mGuid;

    @Expose
    @SerializedName("Name")
    private String mName;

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
}
