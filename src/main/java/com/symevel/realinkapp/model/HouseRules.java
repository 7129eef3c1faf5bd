/*
 * Holds the house rules text from the lowercase JSON key content; getContent returns null until
 * that key is read or setContent is called.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HouseRules {
    @SerializedName("content")
    @Expose
    private String mContent;

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }
}
