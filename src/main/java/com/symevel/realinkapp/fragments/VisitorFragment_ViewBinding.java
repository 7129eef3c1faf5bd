/*
 * Looks up each view of the visitor layout by id and stores it into VisitorFragment's fields. It
 * also attaches click listeners that call the fragment's four click handlers. The clickable views
 * are also kept in this binder's own fields so that unbind can detach their listeners after
 * clearing the fragment's fields. Unbinding works once; after it every bound field of the fragment
 * is null.
 */
package com.symevel.realinkapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.utils.CustomSwipeRefreshLayout;

public class VisitorFragment_ViewBinding implements Unbinder {
  private VisitorFragment target;

  /**
   * These fields keep the clickable views so that unbind can remove their listeners.
   */
  private View viewNew;
  private View viewHistory;
  private View viewSelectDate;
  private View viewRegister;

  @UiThread
  public VisitorFragment_ViewBinding(VisitorFragment target, View source) {
    this.target = target;

    View view;
    // Finds and casts in two steps because the same view is needed both for the field and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvNewVisitorFragment, "field 'mTvNew' and method 'onClickNew'");
    target.mTvNew = Utils.castView(view, R.id.tvNewVisitorFragment, "field 'mTvNew'", TextView.class);
    viewNew = view;
    // ButterKnife's debouncing listener drops a click that comes in right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHistoryVisitorFragment, "field 'mTvHistory' and method 'onClickHistory'");
    target.mTvHistory = Utils.castView(view, R.id.tvHistoryVisitorFragment, "field 'mTvHistory'", TextView.class);
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHistory();
      }
    });
    // The views from here on are only stored; they get no listener.
    target.mCvNewVisitory = Utils.findRequiredViewAsType(source, R.id.cvNewViewVisitorFragment, "field 'mCvNewVisitory'", CardView.class);
    target.mRecyclerHistory = Utils.findRequiredViewAsType(source, R.id.recyclerVisitorFragment, "field 'mRecyclerHistory'", RecyclerView.class);
    target.mEtVisitorName = Utils.findRequiredViewAsType(source, R.id.etNameVisitorFragment, "field 'mEtVisitorName'", EditText.class);
    target.mEtVehicleNo = Utils.findRequiredViewAsType(source, R.id.etVehicleNoVisitorFragment, "field 'mEtVehicleNo'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhoneVisitorFragment, "field 'mEtPhone'", EditText.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearchVisitorFragment, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectDateNewVisitor, "field 'mLayoutSelectDate' and method 'onClickSelectDate'");
    target.mLayoutSelectDate = Utils.castView(view, R.id.layoutSelectDateNewVisitor, "field 'mLayoutSelectDate'", RelativeLayout.class);
    viewSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSelectDate();
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDateNewVisitor, "field 'mTvDate'", TextView.class);
    target.mCbWithoutVehicle = Utils.findRequiredViewAsType(source, R.id.cbWithoutVehicleVisitor, "field 'mCbWithoutVehicle'", CheckBox.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshVisitor, "field 'mSwipeRefresh'", CustomSwipeRefreshLayout.class);
    target.mLayoutNoRecordFound = Utils.findRequiredViewAsType(source, R.id.layoutNoRecordFound, "field 'mLayoutNoRecordFound'", LinearLayout.class);
    // The register button gets a listener but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.btnRegisterVisitorFragment, "method 'onClickRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorFragment target = this.target;
    // A second unbind throws here, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNew = null;
    target.mTvHistory = null;
    target.mCvNewVisitory = null;
    target.mRecyclerHistory = null;
    target.mEtVisitorName = null;
    target.mEtVehicleNo = null;
    target.mEtPhone = null;
    target.mEtSearch = null;
    target.mLayoutSelectDate = null;
    target.mTvDate = null;
    target.mCbWithoutVehicle = null;
    target.mSwipeRefresh = null;
    target.mLayoutNoRecordFound = null;

    // Each listener captures the fragment, so removing them means the views no longer hold a
    // reference to it.
    viewNew.setOnClickListener(null);
    viewNew = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
