/*
 * Hosts a payment page in a WebView and reports its outcome to the activity that launched it.
 * start puts the page URL in the intent, and onCreate reads it back and configures and loads the
 * WebView only when the URL is present. The page reports the result by calling postMessage through
 * the JavaScript bridge named "payment". That call shows a one-button dialog, and OK returns
 * RESULT_OK with a boolean "status" extra and finishes the activity. Pressing back first walks the
 * WebView history, then asks for confirmation, and leaving that way returns status false. The two
 * nested clients show and advance the progress bar while pages load.
 */
package com.symevel.realinkapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.utils.DialogUtils;

public class PaymentActivity extends BaseActivity {
    @BindView(R.id.webViewPaymentActivity)
    WebView mWebView;

    @BindView(R.id.progressBarPayment)
    ProgressBar mProgressBar;

    @BindView(R.id.toolbarCustomToolbar)
    Toolbar mToolbar;

    /**
     * The intent extra key that passes the page URL from start to onCreate.
     */
    private static final String ARGS_URL = "args_url";
    private static final String TAG = "PaymentActivity";
    private CustomWebClient mCustomWebClient;
    /**
     * Stays empty unless onCreate finds the URL extra, and in that case the WebView is never
     * configured or loaded.
     */
    private String mBaseUrl = "";
    private CustomWebChromeClient mCustomWebChromeClient;

    /**
     * The context must be a BaseActivity, or the cast throws a ClassCastException. The result
     * comes back to that activity's onActivityResult with the given requestCode.
     */
    public static void start(Context context, String url, int requestCode) {
        Intent starter = new Intent(context, PaymentActivity.class);
        starter.putExtra(ARGS_URL, url);
        ((BaseActivity) context).startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.PAYMENT));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent() != null && getIntent().hasExtra(ARGS_URL)) {
            mBaseUrl = getIntent().getStringExtra(ARGS_URL);
            initWebview();
        }
    }

    private void initWebview() {
        // The clients are created once and reused if initWebview runs again.
        if (mCustomWebClient == null) {
            mCustomWebClient = new CustomWebClient();
        }
        mWebView.setWebViewClient(mCustomWebClient);

        if (mCustomWebChromeClient == null) {
            mCustomWebChromeClient = new CustomWebChromeClient();
        }
        mWebView.setWebChromeClient(mCustomWebChromeClient);

        WebSettings ws = mWebView.getSettings();
        // JavaScript must be on for the page to run its scripts and call the payment bridge.
        ws.setJavaScriptEnabled(true);
        ws.setNeedInitialFocus(false);
        ws.setGeolocationEnabled(true);
        ws.setDefaultTextEncodingName("UTF-8");
        // setSupportMultipleWindows(true) means a link that opens a new window only gets one if
        // the chrome client creates it. CustomWebChromeClient does not override that callback.
        ws.setSupportMultipleWindows(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setSupportZoom(true);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        ws.setAllowFileAccess(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setSaveFormData(false);
        ws.setAppCacheEnabled(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);

        // Exposes this activity to page scripts as the object "payment". Only its
        // @JavascriptInterface methods, here just postMessage, can be called from the page.
        mWebView.addJavascriptInterface(this, "payment");
        mWebView.setHorizontalScrollBarEnabled(true);
        // The URL is loaded last, so the clients, settings and bridge are all in place for the
        // first page.
        mWebView.loadUrl(mBaseUrl);
    }

    @JavascriptInterface
    public void postMessage(String payment, boolean status) {
        Log.e(TAG, payment);
        String dialogDes;
        // The status flag picks the dialog text. For example, status false shows the
        // unsuccessful-payment message, but the result is still sent back on OK.
        if (status) {
            dialogDes = getResources().getString(R.string.payment_successful);
        } else {
            dialogDes = getResources().getString(R.string.payment_unsuccess);
        }
        // The page calls this on the WebView's bridge thread; the dialog is shown on the main one.
        runOnUiThread(() -> new DialogUtils(this).showSingleBtnDialog("", dialogDes, getResources().getString(R.string.ok), new DialogUtils.DialogCallBack() {
            @Override
            public void onPosBtnClicked(Bundle bundle) {
                // Only OK returns the result. Because the dialog has a single button, the negative
                // callback is left empty.
                sendBackResult(status);
            }

            @Override
            public void onNegBtnClicked(Bundle bundle) {
            }
        }));
    }

    private void sendBackResult(boolean status) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("status", status);
        // RESULT_OK is used for both success and failure, so the caller must read the "status"
        // extra to tell them apart.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through the same history-then-confirm handling as the back
        // button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Stepping back through the page history keeps a multi-page payment flow from being
        // abandoned by one press.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            showConfirmLeavePaymentDialog();
        }
    }

    private void showConfirmLeavePaymentDialog() {
        new DialogUtils(this).showBasicDialog(getResources().getString(R.string.payment), getResources().getString(R.string.dialog_confirm_leave_payment_des), getResources().getString(R.string.exit), getResources().getString(R.string.stay), new DialogUtils.DialogCallBack() {
            @Override
            public void onPosBtnClicked(Bundle bundle) {
                // Exit returns status false, while Stay does nothing and leaves the user on the
                // page.
                sendBackResult(false);
            }

            @Override
            public void onNegBtnClicked(Bundle bundle) {

            }
        });
    }

    public class CustomWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar appears when a page starts loading and is hidden again in onPageFinished.
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    public class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The animated setProgress overload exists only from API 24, so older devices use the
            // plain setter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mProgressBar.setProgress(newProgress, true);
            } else {
                mProgressBar.setProgress(newProgress);
            }
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused and resumed with the activity, and the null check covers a
        // lifecycle call that comes before binding.
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mWebView != null) {
            mWebView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroying the WebView before super.onDestroy releases its resources while the
            // activity still exists.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
