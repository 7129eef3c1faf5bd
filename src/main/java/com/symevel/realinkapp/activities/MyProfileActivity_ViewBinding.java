/*
 * Finds each view that MyProfileActivity's fields need inside a source view, casts it to the
 * field's type and stores it on the target activity. It also wires four views so that a tap calls
 * the matching handler: the edit icon calls onClickImgIcEdit, save calls onClickBtnSave, cancel
 * calls onClickBtnCancel and the hidden-password radio button calls onClickRbHidden. Every lookup
 * is a required one, so a layout that lacks any of these ids fails during construction. unbind
 * reverses all of this exactly once: it nulls each field, detaches the four listeners and drops
 * its own references.
 */
package com.symevel.realinkapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  private MyProfileActivity target;

  /**
   * Holds the edit-icon view only so that unbind can clear its listener. The next three fields
   * serve save, cancel and the radio button in the same way.
   */
  private View view2131230884;

  private View view2131230785;

  private View view2131230771;

  private View view2131230975;

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCustomToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvNameMyProfile, "field 'mTvName'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmailMyProfile, "field 'mTvEmail'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhoneMyProfile, "field 'mTvPhone'", TextView.class);
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPasswordMyProfile, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPasswordMyProfile, "field 'mEtNewPassword'", EditText.class);
    target.mEtConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmNewPasswordMyProfile, "field 'mEtConfirmNewPassword'", EditText.class);
    // The view is fetched untyped first because it fills a field and also receives a listener. The
    // description string names both for any error about a missing view.
    view = Utils.findRequiredView(source, R.id.imgIcEditMyProfile, "field 'mImgIcEdit' and method 'onClickImgIcEdit'");
    target.mImgIcEdit = Utils.castView(view, R.id.imgIcEditMyProfile, "field 'mImgIcEdit'", ImageView.class);
    view2131230884 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so one double tap does not open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImgIcEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveMyProfile, "field 'mBtnSave' and method 'onClickBtnSave'");
    target.mBtnSave = Utils.castView(view, R.id.btnSaveMyProfile, "field 'mBtnSave'", Button.class);
    view2131230785 = view;
    // The same debouncing on save keeps a double tap from starting two password-update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancelMyProfile, "field 'mBtnCancel' and method 'onClickBtnCancel'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancelMyProfile, "field 'mBtnCancel'", Button.class);
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbHiddenPasswordMyProfile, "field 'mRbHiddenPassword' and method 'onClickRbHidden'");
    target.mRbHiddenPassword = Utils.castView(view, R.id.rbHiddenPasswordMyProfile, "field 'mRbHiddenPassword'", RadioButton.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRbHidden();
      }
    });
    // These last two lookups only fill fields, because their views have no click handlers.
    target.mTvSupportingText = Utils.findRequiredViewAsType(source, R.id.tvSupportingTextMyProfile, "field 'mTvSupportingText'", TextView.class);
    target.mLayoutPasswordSection = Utils.findRequiredViewAsType(source, R.id.layoutPasswordSectionMyProfile, "field 'mLayoutPasswordSection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileActivity target = this.target;
    // A second call fails here before it reaches the listener views, which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvName = null;
    target.mTvEmail = null;
    target.mTvPhone = null;
    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtConfirmNewPassword = null;
    target.mImgIcEdit = null;
    target.mBtnSave = null;
    target.mBtnCancel = null;
    target.mRbHiddenPassword = null;
    target.mTvSupportingText = null;
    target.mLayoutPasswordSection = null;

    // Each listener captures the activity, so leaving it on the view would keep the activity
    // reachable after unbind.
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
  }
}
