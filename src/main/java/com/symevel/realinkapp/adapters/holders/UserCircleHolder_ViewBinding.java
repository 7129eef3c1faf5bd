/*
 * Assigns the four view fields of a UserCircleHolder by id from the root view and clears them
 * again in unbind. The name, number and cross icon ids are the same ones UserContactsHolder uses.
 */
package com.symevel.realinkapp.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class UserCircleHolder_ViewBinding implements Unbinder {
    private UserCircleHolder target;

    @UiThread
    public UserCircleHolder_ViewBinding(UserCircleHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is missing under source or the
        // view has another class.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvContactNameItemMyCircle, "field 'mTvName'", TextView.class);
        target.mTvContactNo = Utils.findRequiredViewAsType(source, R.id.tvContactNoItemMyCircle, "field 'mTvContactNo'", TextView.class);
        target.mImgIcDelete = Utils.findRequiredViewAsType(source, R.id.imgIcCrossItemCircle, "field 'mImgIcDelete'", ImageView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmailItemMyCircle, "field 'mTvEmail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCircleHolder target = this.target;
        // unbind may run once per binding. target is nulled before the fields, so a repeat call
        // fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvContactNo = null;
        target.mImgIcDelete = null;
        target.mTvEmail = null;
    }
}
