/*
 * Connects ForgotPasswordActivity's four view fields to its layout and routes taps on the back
 * arrow and the reset button to onClickGoBack and onClickResetPass. The two clickable views are
 * also kept in fields of their own, so unbind can detach their listeners after the activity's
 * fields have been nulled. The layout must be set before construction, and unbind can run only
 * once.
 */
package com.symevel.realinkapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Kept apart from target.mImgGoBack because unbind nulls that field before it removes this
   * view's listener.
   */
  private View imgGoBackView;

  private View btnResetPassView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped first so that the same instance can be cast into the field and
    // also receive a click listener. The description names both the field and the method, so a
    // missing view is reported against both.
    view = Utils.findRequiredView(source, R.id.imgIcArrowGoBackForgotPassActivity, "field 'mImgGoBack' and method 'onClickGoBack'");
    target.mImgGoBack = Utils.castView(view, R.id.imgIcArrowGoBackForgotPassActivity, "field 'mImgGoBack'", ImageView.class);
    imgGoBackView = view;
    // DebouncingOnClickListener ignores a rapid second tap, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoBack();
      }
    });
    // The email field has no click handler, so a single typed lookup is enough.
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.etEmailForgotPassActivity, "field 'mEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnResetForgotPasswordActivity, "field 'mBtnResetPass' and method 'onClickResetPass'");
    target.mBtnResetPass = Utils.castView(view, R.id.btnResetForgotPasswordActivity, "field 'mBtnResetPass'", Button.class);
    btnResetPassView = view;
    // The same debouncing keeps a double tap on reset from sending two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResetPass();
      }
    });
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tvYearForgotPasswordActivity, "field 'mTvYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgGoBack = null;
    target.mEtEmail = null;
    target.mBtnResetPass = null;
    target.mTvYear = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    imgGoBackView.setOnClickListener(null);
    imgGoBackView = null;
    btnResetPassView.setOnClickListener(null);
    btnResetPassView = null;
  }
}
