/*
 * Assigns the four views of a poll row, found by id in source, to PollListHolder's fields, and
 * unbind() nulls them again. Each lookup throws, naming the field, if its id is missing or the
 * view has another class. unbind() clears the target before the fields, so it works once and
 * throws IllegalStateException on any later call.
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

public class PollListHolder_ViewBinding implements Unbinder {
  private PollListHolder target;

  @UiThread
  public PollListHolder_ViewBinding(PollListHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleItemPolls, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tvDesItemPolls, "field 'mTvDes'", TextView.class);
    target.mBtnPollNow = Utils.findRequiredViewAsType(source, R.id.btnPollNowItemPolls, "field 'mBtnPollNow'", Button.class);
    target.mTvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDateItemPoll, "field 'mTvDueDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDes = null;
    target.mBtnPollNow = null;
    target.mTvDueDate = null;
  }
}
