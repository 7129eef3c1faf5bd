/*
 * Assigns FullImageFragment's single ImageView field from the source layout and clears it again in
 * unbind. A missing view or a wrong view type throws during construction, and a second unbind
 * throws IllegalStateException.
 */
package com.symevel.realinkapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

/**
 * Unbinder will be used for clearing the references of all the variables which were binded with
 * butterknife.
 */
public class FullImageFragment_ViewBinding implements Unbinder {
    private FullImageFragment target;

    @UiThread
    public FullImageFragment_ViewBinding(FullImageFragment target, View source) {
        this.target = target;

        // Finds and casts in one step; the description string goes into the error message when
        // this fails.
        target.mImgFullImage = Utils.findRequiredViewAsType(source, R.id.imgFullImageFragment, "field 'mImgFullImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FullImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field so a repeated unbind fails at the null check.
        this.target = null;

        target.mImgFullImage = null;
    }

}
