/*
 * Finds the single title view of a DirectoryCategoryHolder row by id and assigns it to the
 * holder's field. unbind clears that field and the holder reference, and a repeat call throws.
 */
package com.symevel.realinkapp.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class DirectoryCategoryHolder_ViewBinding implements Unbinder {
  private DirectoryCategoryHolder target;

  @UiThread
  public DirectoryCategoryHolder_ViewBinding(DirectoryCategoryHolder target, View source) {
    this.target = target;

    // If the id is missing or the view is not a TextView, this throws, naming mTvTitle.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleItemDirectorCategory, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryCategoryHolder target = this.target;
    // The null check catches a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
