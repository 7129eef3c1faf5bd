/*
 * Attaches HouseRulesActivity's toolbar, text, search field, search icon and scroll view fields to
 * views in its layout, and sends taps on the search icon to onClickIcSearch. Only the search icon
 * gets a listener, so it is the only view also kept in a field of its own for unbind to detach.
 * The layout must be set before construction, and unbind can run only once.
 */
package com.symevel.realinkapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class HouseRulesActivity_ViewBinding implements Unbinder {
  private HouseRulesActivity target;

  /**
   * Held separately because unbind nulls target.mImgSearch before it removes this view's listener.
   */
  private View imgSearchView;

  @UiThread
  public HouseRulesActivity_ViewBinding(HouseRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseRulesActivity_ViewBinding(final HouseRulesActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCustomToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvHouseRules = Utils.findRequiredViewAsType(source, R.id.tvTextHouseRuleActivity, "field 'mTvHouseRules'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearhcHouseRules, "field 'mEtSearch'", EditText.class);
    // The view is looked up untyped first so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.imgIcSearchHouseRule, "field 'mImgSearch' and method 'onClickIcSearch'");
    target.mImgSearch = Utils.castView(view, R.id.imgIcSearchHouseRule, "field 'mImgSearch'", ImageView.class);
    imgSearchView = view;
    // Debounced, so quick repeated taps start one search rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIcSearch();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.srcollViewHouseRules, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseRulesActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvHouseRules = null;
    target.mEtSearch = null;
    target.mImgSearch = null;
    target.mScrollView = null;

    // Removing the listener drops its captured reference to the activity.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
