/*
 * Wires PollVoteActivity's toolbar, texts, submit button and radio group to their views in a given
 * tree, and routes submit-button clicks to onClickSubmit. The button view is kept so unbind can
 * both null the fields and remove the click listener; unbind may run only once, because a second
 * call finds the target cleared and throws.
 */
package com.symevel.realinkapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class PollVoteActivity_ViewBinding implements Unbinder {
  private PollVoteActivity target;

  /**
   * Kept so unbind can detach the click listener set on the button.
   */
  private View mBtnSubmitView;

  @UiThread
  public PollVoteActivity_ViewBinding(PollVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PollVoteActivity_ViewBinding(final PollVoteActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCustomToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvPollTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleActivityPollVote, "field 'mTvPollTitle'", TextView.class);
    target.mTvPollDes = Utils.findRequiredViewAsType(source, R.id.tvDesActivityPollVote, "field 'mTvPollDes'", TextView.class);
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btnPollNowActivityPolls, "field 'mBtnSubmit' and method 'onClickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btnPollNowActivityPolls, "field 'mBtnSubmit'", Button.class);
    mBtnSubmitView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, so a fast double tap does not open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.mTvDueDatePoll = Utils.findRequiredViewAsType(source, R.id.tvDueDatePollVoteActivity, "field 'mTvDueDatePoll'", TextView.class);
    target.mRadioGroupPollOptions = Utils.findRequiredViewAsType(source, R.id.radioGroupActivityPollVote, "field 'mRadioGroupPollOptions'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollVoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvPollTitle = null;
    target.mTvPollDes = null;
    target.mBtnSubmit = null;
    target.mTvDueDatePoll = null;
    target.mRadioGroupPollOptions = null;

    // Removing the listener stops the button from holding a reference back to the activity.
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
  }
}
