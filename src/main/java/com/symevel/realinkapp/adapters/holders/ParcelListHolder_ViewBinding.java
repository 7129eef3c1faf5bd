/*
 * Looks up the five views of a parcel row by id and assigns them to ParcelListHolder's fields, and
 * unbind() clears them again. Each lookup fails with an exception naming the field if its id is
 * missing from source or the view has the wrong type. The target is the only state: it is set in
 * the constructor and nulled at the start of unbind(), so a second unbind() throws
 * IllegalStateException.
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

public class ParcelListHolder_ViewBinding implements Unbinder {
  private ParcelListHolder target;

  @UiThread
  public ParcelListHolder_ViewBinding(ParcelListHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleItemParcel, "field 'mTvTitle'", TextView.class);
    target.mTvParcelStatus = Utils.findRequiredViewAsType(source, R.id.tvParcelStatusItemParcel, "field 'mTvParcelStatus'", TextView.class);
    target.mTvParcelNo = Utils.findRequiredViewAsType(source, R.id.tvParcelNoItemParcel, "field 'mTvParcelNo'", TextView.class);
    target.mTvParcelDate = Utils.findRequiredViewAsType(source, R.id.tvParcelDateItemParcel, "field 'mTvParcelDate'", TextView.class);
    target.mImgParcelThumb = Utils.findRequiredViewAsType(source, R.id.imgParcelImageItemParcel, "field 'mImgParcelThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParcelListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvParcelStatus = null;
    target.mTvParcelNo = null;
    target.mTvParcelDate = null;
    target.mImgParcelThumb = null;
  }
}
