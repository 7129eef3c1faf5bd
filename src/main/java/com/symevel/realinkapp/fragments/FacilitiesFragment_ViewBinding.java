/*
 * Binds FacilitiesFragment's six view fields by id and wires the two tab text views to the
 * fragment's click methods through ButterKnife's DebouncingOnClickListener. The two clickable
 * views are also kept in their own fields so unbind can detach their listeners. unbind drops the
 * target first, then nulls every field and listener, and a second call throws
 * IllegalStateException.
 */
package com.symevel.realinkapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.utils.CustomSwipeRefreshLayout;

public class FacilitiesFragment_ViewBinding implements Unbinder {
  private FacilitiesFragment target;

  /**
   * Keeps the new-facilities tab view so unbind can remove its listener.
   */
  private View view2131231147;

  /**
   * Keeps the booked-facilities tab view so unbind can remove its listener.
   */
  private View view2131231135;

  @UiThread
  public FacilitiesFragment_ViewBinding(final FacilitiesFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerNewFacilities = Utils.findRequiredViewAsType(source, R.id.recyclerNewFacilitiesFragment, "field 'mRecyclerNewFacilities'", RecyclerView.class);
    target.mRecyclerHistoryFacilities = Utils.findRequiredViewAsType(source, R.id.recyclerHistoryFacilitiesFragment, "field 'mRecyclerHistoryFacilities'", RecyclerView.class);
    // One required lookup serves both the field and the click listener. Its description names
    // both, so an error about a missing id reports the two uses.
    view = Utils.findRequiredView(source, R.id.tvHistoryFacilitiesFragment, "field 'mTvBookedFacilities' and method 'onClickBookedFacilities'");
    target.mTvBookedFacilities = Utils.castView(view, R.id.tvHistoryFacilitiesFragment, "field 'mTvBookedFacilities'", TextView.class);
    view2131231135 = view;
    // The debouncing listener filters rapid repeat clicks, so quick taps on a tab do not start
    // several loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBookedFacilities();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewFacilitiesFragment, "field 'mTvNewFacilities' and method 'onClickNewFacilities'");
    target.mTvNewFacilities = Utils.castView(view, R.id.tvNewFacilitiesFragment, "field 'mTvNewFacilities'", TextView.class);
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewFacilities();
      }
    });
    target.mLayoutNoRecordFound = Utils.findRequiredViewAsType(source, R.id.layoutNoRecordFound, "field 'mLayoutNoRecordFound'", LinearLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshFacilities, "field 'mSwipeRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerNewFacilities = null;
    target.mRecyclerHistoryFacilities = null;
    target.mTvBookedFacilities = null;
    target.mTvNewFacilities = null;
    target.mLayoutNoRecordFound = null;
    target.mSwipeRefresh = null;

    // The listeners are detached so the tab views stop calling back into a fragment whose bindings
    // are gone.
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
  }
}
