/*
 * Binds the fragment's three view fields by id when it is constructed, and clears them on unbind.
 * The constructor uses required lookups, so a layout that lacks any of these ids fails when
 * binding rather than later on. unbind may succeed only once, and a second call throws
 * IllegalStateException.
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

public class DirectoryListFragment_ViewBinding implements Unbinder {
  private DirectoryListFragment target;

  @UiThread
  public DirectoryListFragment_ViewBinding(DirectoryListFragment target, View source) {
    this.target = target;

    target.mRecyclerDirectoryList = Utils.findRequiredViewAsType(source, R.id.recyclerDirectoryCategoryList, "field 'mRecyclerDirectoryList'", RecyclerView.class);
    target.mLayoutNoRecordFound = Utils.findRequiredViewAsType(source, R.id.layoutNoRecordFound, "field 'mLayoutNoRecordFound'", LinearLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshDirectoryList, "field 'mSwipeRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any repeat call hits the check above.
    this.target = null;

    target.mRecyclerDirectoryList = null;
    target.mLayoutNoRecordFound = null;
    target.mSwipeRefresh = null;
  }
}
