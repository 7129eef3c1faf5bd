/*
 * Builds and shows non-cancelable dialogs from custom layouts and reports button presses through
 * DialogCallBack. Each dialog is dismissed before its callback runs, and every callback receives a
 * new empty Bundle. When a basic dialog's message contains an anchor tag, it is parsed as HTML and
 * each link is rerouted so that a tap opens it through BaseActivity.openBrowser. That tap path
 * requires the constructor's context to be a BaseActivity.
 */
package com.symevel.realinkapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.activities.BaseActivity;

/**
 * This Class contains all the type of dialog Used in the Application
 */

public class DialogUtils {
    private Context mContext;

    public DialogUtils(Context context) {
        mContext = context;
    }

    /**
     * Used for showing basic dialog with a custom Layout
     *
     * @param title        Title of the Dialog
     * @param message      Message to show in dialog
     * @param positiveText Positive Button Text
     * @param negativeText Negative Button Text
     * @param callBack     serve as callback for two button
     */

    public void showBasicDialog(String title, String message,
                                String positiveText, String negativeText,
                                final DialogCallBack callBack) {
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_custom_basic);
        dialog.setCancelable(false);

        TextView mTvTitle = dialog.findViewById(R.id.tvtitleCustomDialogBasic);
        TextView mTvMsg = dialog.findViewById(R.id.tvMsgCustomDialog);
        Button mBtnPositive = dialog.findViewById(R.id.btnPosCustomDialog);
        Button mBtnNegative = dialog.findViewById(R.id.btnNegCustomDialog);

        // A null or empty title hides the title view; otherwise it is shown and filled.
        if (title == null || TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }

        // Only messages containing both "<a" and "</a>" are rendered as HTML, so other markup is
        // shown as literal text; message must not be null because contains is called on it.
        if (message.contains("<a") && message.contains("</a>")) {
            setTextViewHTML(mTvMsg, message);
        } else {
            mTvMsg.setText(message);
        }

        mBtnPositive.setText(positiveText);
        mBtnNegative.setText(negativeText);

        // Dismissing first means the dialog is already closed when the callback runs, so a
        // callback that opens another dialog doesn't stack it over this one.
        mBtnPositive.setOnClickListener(view -> {
            dialog.dismiss();
            callBack.onPosBtnClicked(new Bundle());
        });

        mBtnNegative.setOnClickListener(view -> {
            dialog.dismiss();
            callBack.onNegBtnClicked(new Bundle());
        });

        dialog.show();
    }

    /**
     *
     * @param title title of custom dialog
     * @param sub_text sub title of dialog
     * @param positiveText text on positive button
     * @param callBack
     * Use the features of @DialogCallBack Interface to pass data to minimise the no of DialogCallBack
     */

    public void showSingleBtnDialog(String title, String sub_text,
                                    String positiveText, final DialogCallBack callBack) {
        // This layout has only a positive button, so onNegBtnClicked is never called from this
        // dialog.
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_single_btn);
        dialog.setCancelable(false);
        TextView mSubText = dialog.findViewById(R.id.tvSubTextSingleBtnDialog);
        TextView mTitle = dialog.findViewById(R.id.tvTitleSingleBtnDialog);
        Button mPositiveBtn = dialog.findViewById(R.id.btnPosSingleBtnDialog);

        if (title == null || TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }

        mSubText.setText(sub_text);
        mPositiveBtn.setText(positiveText);
        dialog.show();
        mPositiveBtn.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onPosBtnClicked(new Bundle());
        });

    }

    /**
     * Moves a URLSpan's range and flags onto a ClickableSpan and drops the original, so a tap goes
     * to openBrowser rather than the default link handling.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                ((BaseActivity) mContext).openBrowser(span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    private void setTextViewHTML(TextView text, String html) {
        // Html.fromHtml turns each anchor into a URLSpan, which getSpans then collects across the
        // whole text.
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }

        text.setText(strBuilder);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would render
        // but not respond.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Implementers must supply both methods, even for single-button dialogs.
     */
    public interface DialogCallBack {
        void onPosBtnClicked(Bundle bundle);
        void onNegBtnClicked(Bundle bundle);
    }
}
