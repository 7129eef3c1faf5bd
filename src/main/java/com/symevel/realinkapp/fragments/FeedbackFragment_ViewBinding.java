/*
 * Binds FeedbackFragment's view fields to views in the given layout and connects five of those
 * views to its click handlers, then undoes all of it in unbind. Each clickable view is kept in its
 * own field so that unbind can remove its listener. Utils.findRequiredView throws when an id is
 * missing from the layout, using the description string passed with it in the message, and
 * castView throws when the view has a different type. After unbind has run, target is null and a
 * second call throws IllegalStateException.
 */
package com.symevel.realinkapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.utils.CustomSwipeRefreshLayout;

/**
 * Unbinder will be used for clearing the references of all the variables which were binded with
 * butterknife.
 */
public class FeedbackFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private FeedbackFragment target;

    /**
     * The five clickable views are kept here only so that unbind can detach their listeners.
     */
    private View view2131231148;
    private View view2131231136;
    private View view2131230787;
    private View view2131230786;
    private View view2131230875;

    @UiThread
    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler, so a missing view reports both of
        // them.
        view = Utils.findRequiredView(source, R.id.tvNewFeedbackFragment, "field 'mTvNewFeedback' and method 'onClickNewFeedback'");
        target.mTvNewFeedback = Utils.castView(view, R.id.tvNewFeedbackFragment, "field 'mTvNewFeedback'", TextView.class);
        view2131231148 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewFeedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHistoryFeedbackFragment, "field 'mTvFeedbackHistory' and method 'onClickFeedbackHistory'");
        target.mTvFeedbackHistory = Utils.castView(view, R.id.tvHistoryFeedbackFragment, "field 'mTvFeedbackHistory'", TextView.class);
        view2131231136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFeedbackHistory();
            }
        });
        // Views with no handler are found and cast in a single call and are not kept here.
        target.mRecyclerFeedbackHistory = Utils.findRequiredViewAsType(source, R.id.recyclerHistoryFeedbackFragment, "field 'mRecyclerFeedbackHistory'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnUploadPhotoFeedbackFragment, "field 'mBtnUploadPicture' and method 'onClickBtnUploadPicture'");
        target.mBtnUploadPicture = Utils.castView(view, R.id.btnUploadPhotoFeedbackFragment, "field 'mBtnUploadPicture'", Button.class);
        view2131230787 =view ;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.onClickBtnUploadPicture();
            }
        });
        target.mImgFeedbackPicture = Utils.findRequiredViewAsType(source, R.id.imgFeedbackPictureFeedbackFragment, "field 'mImgFeedbackPicture'", ImageView.class);
        target.mEtSubject = Utils.findRequiredViewAsType(source, R.id.etSubjectFeedback, "field 'mEtSubject'", EditText.class);
        target.mEtDes = Utils.findRequiredViewAsType(source, R.id.etDesFeedback, "field 'mEtDes'", EditText.class);
        // Submit goes through the same debounce, which keeps a double tap from posting the
        // feedback twice.
        view = Utils.findRequiredView(source, R.id.btnSubmitNewFeedback, "field 'mBtnSubmit' and method 'onClickSubmit'");
        target.mBtnSubmit = Utils.castView(view, R.id.btnSubmitNewFeedback, "field 'mBtnSubmit'", Button.class);
        view2131230786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
        target.mCvNewView = Utils.findRequiredViewAsType(source, R.id.cvNewFeedbackView, "field 'mCvNewView'", CardView.class);
        target.mSwipeRefresh= Utils.findRequiredViewAsType(source, R.id.swipeRefreshFeedback, "field 'mSwipeRefresh'", CustomSwipeRefreshLayout.class);
        target.mLayoutNoRecordFound=Utils.findRequiredViewAsType(source, R.id.layoutNoRecordFound, "field 'mLayoutNoRecordFound'", LinearLayout.class);
        view=Utils.findRequiredView(source,R.id.imgIcChngPictureFeedbackFragment,"field 'mImgIcChnPicture' and method 'onClickChangePicture'");
        target.mImgIcChnPicture=Utils.castView(view,R.id.imgIcChngPictureFeedbackFragment,"field 'mImgIcChnPicture'",ImageView.class);
        view2131230875=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChangePicture();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so any later call meets
        // null and throws.
        FeedbackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNewFeedback = null;
        target.mTvFeedbackHistory = null;
        target.mRecyclerFeedbackHistory = null;
        target.mBtnUploadPicture = null;
        target.mImgFeedbackPicture = null;
        target.mEtSubject = null;
        target.mEtDes = null;
        target.mBtnSubmit = null;
        target.mCvNewView = null;
        target.mSwipeRefresh = null;
        target.mLayoutNoRecordFound=null;
        target.mImgIcChnPicture=null;

        // Removing the listeners stops these views from holding the anonymous classes that
        // reference the fragment.
        view2131231148.setOnClickListener(null);
        view2131231148 = null;
        view2131231136.setOnClickListener(null);
        view2131231136 = null;
        view2131230787.setOnClickListener(null);
        view2131230787 = null;
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
        view2131230875.setOnClickListener(null);
        view2131230875=null;
    }
}
