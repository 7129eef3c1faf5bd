/*
 * Looks up the three view fields of a UserContactsHolder by id under the root view and clears them
 * in unbind.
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

public class UserContactsHolder_ViewBinding implements Unbinder {
    private UserContactsHolder target;

    @UiThread
    public UserContactsHolder_ViewBinding(UserContactsHolder target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, with the quoted field
        // name in its message.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvContactNameItemMyCircle, "field 'mTvName'", TextView.class);
        target.mTvContactNo = Utils.findRequiredViewAsType(source, R.id.tvContactNoItemMyCircle, "field 'mTvContactNo'", TextView.class);
        target.mImgIcDelete = Utils.findRequiredViewAsType(source, R.id.imgIcCrossItemCircle, "field 'mImgIcDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserContactsHolder target = this.target;
        // A second unbind fails here, because target is nulled before the fields on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvContactNo = null;
        target.mImgIcDelete = null;
    }
}
