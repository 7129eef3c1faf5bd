/*
 * Binds FullImageActivity's pager field to its layout view and clears the field on unbind. The
 * one-argument constructor searches the window's decor view, so the layout must be set first.
 */
package com.symevel.realinkapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class FullImageActivity_ViewBinding implements Unbinder {
  private FullImageActivity target;

  @UiThread
  public FullImageActivity_ViewBinding(FullImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullImageActivity_ViewBinding(FullImageActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view there is not a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerFullImageActivity, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullImageActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
