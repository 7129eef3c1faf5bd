/*
 * Wires SignInActivity's five view fields and three click handlers to its layout, and later undoes
 * both. A view that is both a field and a click target is found once, cast for the field and kept
 * in a private field so unbind can remove its listener. The forgot-password view is kept only for
 * its listener. unbind may run once per binding.
 */
package com.symevel.realinkapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View tvSignUpView;

  private View btnSubmitView;

  private View tvForgetPasswordView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Searching from the decor view needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.etEmailSignInActivity, "field 'mEtEmail'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPasswordSignInActivity, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSignUpSignInActivity, "field 'mTvSignUp' and method 'onClickSignUp'");
    target.mTvSignUp = Utils.castView(view, R.id.tvSignUpSignInActivity, "field 'mTvSignUp'", TextView.class);
    tvSignUpView = view;
    // The debouncing listener drops a click that lands before the previous click's reset has run
    // on the main thread, so a quick double tap calls onClickSignUp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmSignInActivity, "field 'mBtnSubmit' and method 'onClickBtnSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btnConfirmSignInActivity, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSubmit();
      }
    });
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tvYearSignIn, "field 'mTvYear'", TextView.class);
    // The description names only the method because this view has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tvForgetPasswordSignInActivity, "method 'onClickForgetPassword'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // Reading target into a local and nulling the field makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;
    target.mEtPassword = null;
    target.mTvSignUp = null;
    target.mBtnSubmit = null;
    target.mTvYear = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
