/*
 * Finds each view that MyCircleContactsActivity's fields need inside a source view, casts it to
 * the field's type and stores it on the target activity. It also wires the new-contact tab, the
 * registered tab and the add button so that a tap calls onClickNew, onClickRegistered or
 * onClickAdd on that target. Every lookup is a required one, so a layout that lacks any of these
 * ids fails during construction. unbind reverses all of this exactly once: it nulls each field it
 * set, detaches the three click listeners and drops its own references.
 */
package com.symevel.realinkapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.utils.CustomSwipeRefreshLayout;

public class MyCircleContactsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, and that null is how a second
   * unbind is detected.
   */
  private MyCircleContactsActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the new-contact tab view. The
   * following two fields do the same for the registered tab and the add button.
   */
  private View view2131231149;

  private View view2131231170;

  private View view2131230767;

  @UiThread
  public MyCircleContactsActivity_ViewBinding(MyCircleContactsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCircleContactsActivity_ViewBinding(final MyCircleContactsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCustomToolbar, "field 'mToolbar'", Toolbar.class);
    // The view is fetched untyped first because it both fills a field and receives a listener. The
    // description string names both, so an error for a missing view says what depended on it.
    view = Utils.findRequiredView(source, R.id.tvNewMyCircle, "field 'mTvNewContact' and method 'onClickNew'");
    target.mTvNewContact = Utils.castView(view, R.id.tvNewMyCircle, "field 'mTvNewContact'", TextView.class);
    view2131231149 = view;
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClickNew only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegisteredMyCircle, "field 'mTvRegisteredContact' and method 'onClickRegistered'");
    target.mTvRegisteredContact = Utils.castView(view, R.id.tvRegisteredMyCircle, "field 'mTvRegisteredContact'", TextView.class);
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegistered();
      }
    });
    // Plain fields are looked up and cast in a single call because nothing else needs the raw
    // view.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etNameMyCircle, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhoneMyCircle, "field 'mEtPhone'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.etEmailMyCircle, "field 'mEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAddNewMyCircle, "field 'mBtnAddNew' and method 'onClickAdd'");
    target.mBtnAddNew = Utils.castView(view, R.id.btnAddNewMyCircle, "field 'mBtnAddNew'", Button.class);
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    // The remaining lookups only fill fields; none of these views gets a listener from this class.
    target.mRgNewUserRole = Utils.findRequiredViewAsType(source, R.id.rgNewUserRoleMyCircle, "field 'mRgNewUserRole'", RadioGroup.class);
    target.mCvNew = Utils.findRequiredViewAsType(source, R.id.cvNewViewVisitorFragment, "field 'mCvNew'", CardView.class);
    target.mRecyclerContacsList = Utils.findRequiredViewAsType(source, R.id.recyclerMyCircleContactsList, "field 'mRecyclerContacsList'", RecyclerView.class);
    target.mLayoutNewUserRole = Utils.findRequiredViewAsType(source, R.id.layoutNewUserRoleMyCircle, "field 'mLayoutNewUserRole'", LinearLayout.class);
    target.mRbCoOwner = Utils.findRequiredViewAsType(source, R.id.rbCoOwnerCircle, "field 'mRbCoOwner'", RadioButton.class);
    target.mRbMasterTenant = Utils.findRequiredViewAsType(source, R.id.rbMasterTenantCircle, "field 'mRbMasterTenant'", RadioButton.class);
    target.mRbTenant = Utils.findRequiredViewAsType(source, R.id.rbTenantCircle, "field 'mRbTenant'", RadioButton.class);
    target.mRbResident = Utils.findRequiredViewAsType(source, R.id.rbResidentCircle, "field 'mRbResident'", RadioButton.class);
    target.mLayoutNewRegister = Utils.findRequiredViewAsType(source, R.id.layoutNewRegisterContainerCircle, "field 'mLayoutNewRegister'", LinearLayout.class);
    target.mLayoutNoRecordFound = Utils.findRequiredViewAsType(source, R.id.layoutNoRecordFound, "field 'mLayoutNoRecordFound'", LinearLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshMyCircle, "field 'mSwipeRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCircleContactsActivity target = this.target;
    // A second unbind fails here with a clear message instead of dereferencing listener views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind, and any later use of
    // these fields throws a NullPointerException.
    target.mToolbar = null;
    target.mTvNewContact = null;
    target.mTvRegisteredContact = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtEmail = null;
    target.mBtnAddNew = null;
    target.mRgNewUserRole = null;
    target.mCvNew = null;
    target.mRecyclerContacsList = null;
    target.mLayoutNewUserRole = null;
    target.mRbCoOwner = null;
    target.mRbMasterTenant = null;
    target.mRbTenant = null;
    target.mRbResident = null;
    target.mLayoutNewRegister = null;
    target.mLayoutNoRecordFound = null;
    target.mSwipeRefresh = null;

    // The listeners must be removed because each anonymous listener captures the target activity,
    // and the views would keep it reachable otherwise.
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
  }
}
