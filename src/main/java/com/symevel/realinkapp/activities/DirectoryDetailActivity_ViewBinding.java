/*
 * Wires the directory detail activity's recycler list and toolbar fields to views found in its
 * layout, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, so the activity's content view must already be set. Unbind can run only once,
 * because a second call finds no target and throws.
 */
package com.symevel.realinkapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class DirectoryDetailActivity_ViewBinding implements Unbinder {
  private DirectoryDetailActivity target;

  @UiThread
  public DirectoryDetailActivity_ViewBinding(DirectoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectoryDetailActivity_ViewBinding(DirectoryDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source view or the view found has a
    // different type.
    target.mRecyclerDirectoryList = Utils.findRequiredViewAsType(source, R.id.recyclerDirectoryList, "field 'mRecyclerDirectoryList'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCustomToolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields means any later call fails at the check above,
    // not halfway through.
    this.target = null;

    target.mRecyclerDirectoryList = null;
    target.mToolbar = null;
  }
}
