/*
 * Finds the payment screen's web view, toolbar and progress bar in a view tree and stores them in
 * the activity's fields; unbind clears them again. The one-argument constructor searches the
 * window's decor view, and unbind can run only once, since a second call sees the target already
 * cleared and throws.
 */
package com.symevel.realinkapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, so binding
    // must happen after the layout has been set.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webViewPaymentActivity, "field 'mWebView'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCustomToolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBarPayment, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mToolbar = null;
    target.mProgressBar = null;
  }
}
