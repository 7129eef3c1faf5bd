/*
 * Binds BillFragment's three annotated view fields to views found in the inflated layout and
 * clears them again on unbind.
 */
package com.symevel.realinkapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.utils.CustomSwipeRefreshLayout;

public class BillFragment_ViewBinding implements Unbinder {
  private BillFragment target;

  @UiThread
  public BillFragment_ViewBinding(BillFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given type, naming the field in the message.
    target.mRecyclerBillList = Utils.findRequiredViewAsType(source, R.id.recyclerBillList, "field 'mRecyclerBillList'", RecyclerView.class);
    target.mLayoutNoRecordFound = Utils.findRequiredViewAsType(source, R.id.layoutNoRecordFound, "field 'mLayoutNoRecordFound'", LinearLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshBill, "field 'mSwipeRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFragment target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerBillList = null;
    target.mLayoutNoRecordFound = null;
    target.mSwipeRefresh = null;
  }
}
