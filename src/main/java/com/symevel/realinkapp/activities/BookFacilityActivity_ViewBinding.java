/*
 * Connects BookFacilityActivity's bound fields to views looked up by id under a source view, and
 * routes clicks on the book button and the start and end layouts to the activity's handlers. Each
 * lookup is required, so a layout lacking one of these ids makes binding fail. unbind nulls every
 * field, removes the three click listeners and throws IllegalStateException when called a second
 * time.
 */
package com.symevel.realinkapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class BookFacilityActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null marks bindings as already cleared.
   */
  private BookFacilityActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View view2131230768;

  private View view2131230926;

  private View view2131230912;

  @UiThread
  public BookFacilityActivity_ViewBinding(BookFacilityActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookFacilityActivity_ViewBinding(final BookFacilityActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCustomToolbar, "field 'mToolbar'", Toolbar.class);
    target.mImgFacilityThumb = Utils.findRequiredViewAsType(source, R.id.imgThumbBookFacitlity, "field 'mImgFacilityThumb'", ImageView.class);
    target.mTvFacilityTitle = Utils.findRequiredViewAsType(source, R.id.tvFacilityTitleBookFacitlity, "field 'mTvFacilityTitle'", TextView.class);
    target.mTvTodayTime = Utils.findRequiredViewAsType(source, R.id.tvTodayTimeBookFacitlity, "field 'mTvTodayTime'", TextView.class);
    // One lookup serves both the field and the click handler; the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.btnBookNowBookFacility, "field 'mBtnBookNow' and method 'onClickBookNow'");
    target.mBtnBookNow = Utils.castView(view, R.id.btnBookNowBookFacility, "field 'mBtnBookNow'", Button.class);
    view2131230768 = view;
    // The debouncing listener ignores repeat clicks until the first one has been handled, guarding
    // against a double tap posting two bookings.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBookNow();
      }
    });
    target.mRecyclerDaysTimings = Utils.findRequiredViewAsType(source, R.id.recyclerDaysTimingBookFacility, "field 'mRecyclerDaysTimings'", RecyclerView.class);
    target.mLayoutTimeDateSelector = Utils.findRequiredViewAsType(source, R.id.layoutDateSelectionBookFacility, "field 'mLayoutTimeDateSelector'", LinearLayout.class);
    target.mTvTodayText = Utils.findRequiredViewAsType(source, R.id.tvTodayTextBookFacility, "field 'mTvTodayText'", TextView.class);
    target.mTvStartLabel = Utils.findRequiredViewAsType(source, R.id.tvLabelStartDateTimeBookFacility, "field 'mTvStartLabel'", TextView.class);
    target.mTvEndLabel = Utils.findRequiredViewAsType(source, R.id.tvLabelEndDateTimeBookFacility, "field 'mTvEndLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutStartDateTimeBookFacility, "field 'mLayoutStartDateTime' and method 'onClickStartDateTime'");
    target.mLayoutStartDateTime = Utils.castView(view, R.id.layoutStartDateTimeBookFacility, "field 'mLayoutStartDateTime'", RelativeLayout.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartDateTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEndDateTimeBookFacility, "field 'mLayoutEndDateTime' and method 'onClickEndDateTime'");
    target.mLayoutEndDateTime = Utils.castView(view, R.id.layoutEndDateTimeBookFacility, "field 'mLayoutEndDateTime'", RelativeLayout.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndDateTime();
      }
    });
    target.mTvStartDateTime = Utils.findRequiredViewAsType(source, R.id.tvStartDateTimeBookFacility, "field 'mTvStartDateTime'", TextView.class);
    target.mTvEndDateTime = Utils.findRequiredViewAsType(source, R.id.tvEndDateTimeBookdFacility, "field 'mTvEndDateTime'", TextView.class);
    target.mLayoutNotes = Utils.findRequiredViewAsType(source, R.id.layoutNotesBookFacility, "field 'mLayoutNotes'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookFacilityActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mImgFacilityThumb = null;
    target.mTvFacilityTitle = null;
    target.mTvTodayTime = null;
    target.mBtnBookNow = null;
    target.mRecyclerDaysTimings = null;
    target.mLayoutTimeDateSelector = null;
    target.mTvTodayText = null;
    target.mTvStartLabel = null;
    target.mTvEndLabel = null;
    target.mLayoutStartDateTime = null;
    target.mLayoutEndDateTime = null;
    target.mTvStartDateTime = null;
    target.mTvEndDateTime = null;
    target.mLayoutNotes = null;

    // Listeners are removed through the kept views, since the activity's fields are already null.
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
  }
}
