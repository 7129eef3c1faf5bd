/*
 * Assigns the eight view fields of a VisitorListHolder by id from the root view and nulls them in
 * unbind. The lookup order differs from the holder's field order, but each id maps to the same
 * field as its BindView annotation.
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

public class VisitorListHolder_ViewBinding implements Unbinder {
    private VisitorListHolder target;

    @UiThread
    public VisitorListHolder_ViewBinding(VisitorListHolder target, View source) {
        this.target = target;

        // Each call throws, naming the quoted field, if source has no view with that id or the
        // view is not of the given class. A layout lacking any of the eight ids therefore fails at
        // construction rather than at bind time.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvNameVisitorFragment, "field 'mTvName'", TextView.class);
        target.mTvVehicleNo = Utils.findRequiredViewAsType(source, R.id.tvVehicleNoVisitorFragment, "field 'mTvVehicleNo'", TextView.class);
        target.mTvVisitorStatus = Utils.findRequiredViewAsType(source, R.id.tvVisitorStatusVisitorFragment, "field 'mTvVisitorStatus'", TextView.class);
        target.mTvCheckIn = Utils.findRequiredViewAsType(source, R.id.tvCheckInDateVisitorFragment, "field 'mTvCheckIn'", TextView.class);
        target.mTvCheckOut = Utils.findRequiredViewAsType(source, R.id.tvCheckOutDateVisitorFragment, "field 'mTvCheckOut'", TextView.class);
        target.mImgIdentity = Utils.findRequiredViewAsType(source, R.id.imgIdentityImageItemVisitoryHistory, "field 'mImgIdentity'", ImageView.class);
        target.mImgFaceImage = Utils.findRequiredViewAsType(source, R.id.imgFaceImageItemVisitoryHistory, "field 'mImgFaceImage'", ImageView.class);
        target.mTvContactNo = Utils.findRequiredViewAsType(source, R.id.tvContactNoItemVisitorHistory, "field 'mTvContactNo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitorListHolder target = this.target;
        // A repeat unbind throws here because target was nulled on the first call. Clearing target
        // first also leaves this binding with no reference to the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is nulled, so the holder's bindData would throw a NullPointerException if
        // called after unbind.
        target.mTvName = null;
        target.mTvVehicleNo = null;
        target.mTvVisitorStatus = null;
        target.mTvCheckIn = null;
        target.mTvCheckOut = null;
        target.mImgIdentity = null;
        target.mImgFaceImage = null;
        target.mTvContactNo = null;
    }
}
