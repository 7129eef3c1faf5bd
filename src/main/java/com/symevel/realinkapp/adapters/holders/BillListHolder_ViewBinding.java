/*
 * Looks up each view of a BillListHolder row by id and stores it in the matching holder field,
 * then clears those fields on unbind. The constructor fills all nine fields from the source view.
 * unbind nulls them and also drops the reference to the holder, so each binding can be undone only
 * once.
 */
package com.symevel.realinkapp.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class BillListHolder_ViewBinding implements Unbinder {
  private BillListHolder target;

  @UiThread
  public BillListHolder_ViewBinding(BillListHolder target, View source) {
    this.target = target;

    // If the id is missing from the layout or the view has a different type, this throws, and the
    // quoted field text identifies which field failed.
    target.mLayoutBillInfo = Utils.findRequiredViewAsType(source, R.id.layoutBillInfoItemBillList, "field 'mLayoutBillInfo'", LinearLayout.class);
    target.mTvBillStatus = Utils.findRequiredViewAsType(source, R.id.tvBillStatusPaidOrNotItemBillList, "field 'mTvBillStatus'", TextView.class);
    target.mTvBillTitle = Utils.findRequiredViewAsType(source, R.id.tvBillTitleItemBillList, "field 'mTvBillTitle'", TextView.class);
    target.mLayoutBillDesContainer = Utils.findRequiredViewAsType(source, R.id.layoutBillDesContainerItemBillList, "field 'mLayoutBillDesContainer'", LinearLayout.class);
    target.mTvBillTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalBillAmountItemBillList, "field 'mTvBillTotalAmount'", TextView.class);
    target.mLayoutPaymentMethodContainer = Utils.findRequiredViewAsType(source, R.id.layoutPaymentMethodItemBillList, "field 'mLayoutPaymentMethodContainer'", LinearLayout.class);
    target.mRgPaymentMethods = Utils.findRequiredViewAsType(source, R.id.rgPaymentMethodItemBillList, "field 'mRgPaymentMethods'", RadioGroup.class);
    target.mBtnPayNow = Utils.findRequiredViewAsType(source, R.id.btnPayNowItemBillList, "field 'mBtnPayNow'", Button.class);
    target.mTvIssueDate = Utils.findRequiredViewAsType(source, R.id.tvIssueDateItemBillList, "field 'mTvIssueDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, a later bindData on the same holder would fail at the first view it
    // touches.
    target.mLayoutBillInfo = null;
    target.mTvBillStatus = null;
    target.mTvBillTitle = null;
    target.mLayoutBillDesContainer = null;
    target.mTvBillTotalAmount = null;
    target.mLayoutPaymentMethodContainer = null;
    target.mRgPaymentMethods = null;
    target.mBtnPayNow = null;
    target.mTvIssueDate = null;
  }
}
