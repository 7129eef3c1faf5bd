/*
 * Looks up the polls list layout's list, refresh layout and empty-state layout by id and stores
 * them into the fragment's fields; unbind later sets those fields back to null. A missing view or
 * one of the wrong type makes the lookup throw an exception that names the field.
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

public class PollsListFragment_ViewBinding implements Unbinder {
  private PollsListFragment target;

  @UiThread
  public PollsListFragment_ViewBinding(PollsListFragment target, View source) {
    this.target = target;

    target.mRecyclerPollList = Utils.findRequiredViewAsType(source, R.id.recyclerPollsListFragment, "field 'mRecyclerPollList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshPollList, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mLayoutNoRecordFound = Utils.findRequiredViewAsType(source, R.id.layoutNoRecordFound, "field 'mLayoutNoRecordFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollsListFragment target = this.target;
    // Unbinding works only once: the first call drops the target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerPollList = null;
    target.mSwipeRefresh = null;
    target.mLayoutNoRecordFound = null;
  }
}
