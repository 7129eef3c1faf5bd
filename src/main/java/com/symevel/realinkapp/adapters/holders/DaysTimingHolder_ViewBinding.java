/*
 * Finds the day-name text view and the timing container of a DaysTimingHolder row by id, and
 * clears both on unbind. Once unbind runs, the binding cannot be used or undone again.
 */
package com.symevel.realinkapp.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class DaysTimingHolder_ViewBinding implements Unbinder {
  private DaysTimingHolder target;

  @UiThread
  public DaysTimingHolder_ViewBinding(DaysTimingHolder target, View source) {
    this.target = target;

    // If either view is absent or has a different type, this throws, and the message names the
    // field.
    target.mTvDayOfWeek = Utils.findRequiredViewAsType(source, R.id.tvDayOfWeekItemDayTiming, "field 'mTvDayOfWeek'", TextView.class);
    target.mLayoutMultipleContainer = Utils.findRequiredViewAsType(source, R.id.layoutMultipleTimingContainerDayTiming, "field 'mLayoutMultipleContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysTimingHolder target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDayOfWeek = null;
    target.mLayoutMultipleContainer = null;
  }
}
