/*
 * Binds SignUpActivity's eight view fields and its three click handlers to the layout, and removes
 * them again on unbind. Each clickable view is looked up once, cast into the activity's field,
 * kept in this binding and given a listener that forwards to the matching activity method. The
 * activity is captured as final so those anonymous listeners can call it.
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

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View btnRegisterView;

  private View tvSignInView;

  private View imgArrowBackView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the search root, which holds the layout only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn before it is stored in its own field.
    View view;
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.etEmailSignUpActivity, "field 'mEtEmail'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhoneSignUpActivity, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPasswordSignUpActivity, "field 'mEtPassword'", EditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPasswordSignUpActivity, "field 'mEtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRegisterSignUpActivity, "field 'mBtnRegister' and method 'onClickBtnRegister'");
    target.mBtnRegister = Utils.castView(view, R.id.btnRegisterSignUpActivity, "field 'mBtnRegister'", Button.class);
    btnRegisterView = view;
    // The debouncing listener drops a tap that lands before the previous tap's reset has run on
    // the main thread, so a quick double tap calls onClickBtnRegister once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignInSignUpActivity, "field 'mTvSignIn' and method 'onClickTvSignIn'");
    target.mTvSignIn = Utils.castView(view, R.id.tvSignInSignUpActivity, "field 'mTvSignIn'", TextView.class);
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgIcArrowGoBackSignUpActivity, "field 'mImgIcArrowBack' and method 'onClickImgIcArrow'");
    target.mImgIcArrowBack = Utils.castView(view, R.id.imgIcArrowGoBackSignUpActivity, "field 'mImgIcArrowBack'", ImageView.class);
    imgArrowBackView = view;
    // The back arrow and the sign-in text lead to different activity methods, though both of those
    // go back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImgIcArrow();
      }
    });
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tvYearSignUp, "field 'mTvYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mEtConfirmPassword = null;
    target.mBtnRegister = null;
    target.mTvSignIn = null;
    target.mImgIcArrowBack = null;
    target.mTvYear = null;

    // Listeners are removed because each anonymous listener holds the activity through the
    // captured target.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    imgArrowBackView.setOnClickListener(null);
    imgArrowBackView = null;
  }
}
