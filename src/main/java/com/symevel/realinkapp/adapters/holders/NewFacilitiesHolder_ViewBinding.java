/*
 * Resolves the five views of a facility row by id and assigns them to the matching
 * NewFacilitiesHolder fields, and unbind() later nulls those fields and forgets the holder. Each
 * lookup throws, naming the field, when its id is missing from source or the view has another
 * type. After one unbind() the target is null, so any further call throws IllegalStateException
 * instead of clearing twice.
 */
package com.symevel.realinkapp.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class NewFacilitiesHolder_ViewBinding implements Unbinder {
  private NewFacilitiesHolder target;

  @UiThread
  public NewFacilitiesHolder_ViewBinding(NewFacilitiesHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvFacilityTitleItemNewFacility, "field 'mTvTitle'", TextView.class);
    target.mImgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumbItemNewFacitlity, "field 'mImgThumb'", ImageView.class);
    target.mTvTodayTime = Utils.findRequiredViewAsType(source, R.id.tvTodayTimeItemNewFacility, "field 'mTvTodayTime'", TextView.class);
    target.mBtnBookNow = Utils.findRequiredViewAsType(source, R.id.btnBookNowItemNewFacility, "field 'mBtnBookNow'", Button.class);
    target.mTvTextToday = Utils.findRequiredViewAsType(source, R.id.tvtodayTextNewFacilityBooking, "field 'mTvTextToday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFacilitiesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mImgThumb = null;
    target.mTvTodayTime = null;
    target.mBtnBookNow = null;
    target.mTvTextToday = null;
  }
}
