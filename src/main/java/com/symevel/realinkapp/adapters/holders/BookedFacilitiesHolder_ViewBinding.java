/*
 * Finds the seven views of a BookedFacilitiesHolder row by id and stores them in the holder's
 * fields. unbind nulls those fields and its own reference to the holder, so each binding can be
 * undone only once.
 */
package com.symevel.realinkapp.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class BookedFacilitiesHolder_ViewBinding implements Unbinder {
  private BookedFacilitiesHolder target;

  @UiThread
  public BookedFacilitiesHolder_ViewBinding(BookedFacilitiesHolder target, View source) {
    this.target = target;

    // If a view is missing or has the wrong class, the lookup throws with the quoted field name,
    // so a layout change shows up when the holder is created.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvFacilityTitleItemFacilityHistory, "field 'mTvTitle'", TextView.class);
    target.mTvBookingStatus = Utils.findRequiredViewAsType(source, R.id.tvBookingStatusItemFacilityHistory, "field 'mTvBookingStatus'", TextView.class);
    target.mTvStartDateTime = Utils.findRequiredViewAsType(source, R.id.tvStartDateItemFacilityHistory, "field 'mTvStartDateTime'", TextView.class);
    target.mTvEndDateTime = Utils.findRequiredViewAsType(source, R.id.tvEndDateItemFacilityHistory, "field 'mTvEndDateTime'", TextView.class);
    target.mBtnPayNow = Utils.findRequiredViewAsType(source, R.id.btnPayNowItemFacilityHistory, "field 'mBtnPayNow'", Button.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPriceFacilityHistory, "field 'mTvPrice'", TextView.class);
    target.mTvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAtFacilityHistory, "field 'mTvCreatedAt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookedFacilitiesHolder target = this.target;
    // Calling unbind twice throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBookingStatus = null;
    target.mTvStartDateTime = null;
    target.mTvEndDateTime = null;
    target.mBtnPayNow = null;
    target.mTvPrice = null;
    target.mTvCreatedAt = null;
  }
}
