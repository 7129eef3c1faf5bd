/*
 * Gson model of the reply envelope. data stays a raw JsonElement, so each caller parses it into
 * its own model, whether it is an object or an array.
 */
package com.symevel.realinkapp.network;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope around every answer: status, message and the data itself.
 */
public class ResponseBody {

    /**
     * If the status key is absent, this stays false.
     */
    @Expose
    @SerializedName("status")
    private boolean mStatus;

    @Expose
    @SerializedName("message")
    private String mMessage;

    @Expose
    @SerializedName("data")
    private JsonElement mData;

    public boolean getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public JsonElement getData() {
        return mData;
    }
}
