/*
 * Connects ParcelFragment's three view fields to views in an inflated layout by id and clears them
 * on unbind. Each lookup uses findRequiredViewAsType, which fails when a view is missing or has
 * the wrong type. unbind nulls the fields and its own target reference, so only the first call
 * succeeds.
 */
package com.symevel.realinkapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class ParcelFragment_ViewBinding implements Unbinder {
  private ParcelFragment target;

  @UiThread
  public ParcelFragment_ViewBinding(ParcelFragment target, View source) {
    this.target = target;

    target.mRecyclerParcelList = Utils.findRequiredViewAsType(source, R.id.recyclerParcelListFragment, "field 'mRecyclerParcelList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshParcel, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mLayoutNoRecordFound = Utils.findRequiredViewAsType(source, R.id.layoutNoRecordFound, "field 'mLayoutNoRecordFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParcelFragment target = this.target;
    // A repeated unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerParcelList = null;
    target.mSwipeRefresh = null;
    target.mLayoutNoRecordFound = null;
  }
}
