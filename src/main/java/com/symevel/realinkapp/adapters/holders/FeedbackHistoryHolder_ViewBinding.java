/*
 * Wires the views of a feedback-history row into the fields of a FeedbackHistoryHolder and later
 * clears them. The constructor finds each view by id in the given source view and assigns it to
 * the matching holder field, and unbind() drops the holder and nulls every one of those fields.
 * The held target is the only state, so the calls must come in that order and unbind() works once;
 * a second call finds the target null and throws.
 */
package com.symevel.realinkapp.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class FeedbackHistoryHolder_ViewBinding implements Unbinder {
  private FeedbackHistoryHolder target;

  @UiThread
  public FeedbackHistoryHolder_ViewBinding(FeedbackHistoryHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // source or the view is not of the given class, so all seven ids must exist in the row layout
    // with these types.
    target.mImgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumbItemFeedback, "field 'mImgThumb'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvFeedbackTitleItemFeedback, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tvFeedbackDesItemFeedback, "field 'mTvDes'", TextView.class);
    target.mTvFeedbackStatus = Utils.findRequiredViewAsType(source, R.id.tvFeedbackStatusFeedbackFragment, "field 'mTvFeedbackStatus'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tvCommentContentFeedbackFragment, "field 'mTvComment'", TextView.class);
    target.mTvCreatedDate = Utils.findRequiredViewAsType(source, R.id.tvCreatedDateFeedbackFragment, "field 'mTvCreatedDate'", TextView.class);
    target.mLayoutCommentSection = Utils.findRequiredViewAsType(source, R.id.layoutCommentSectionFeedbackFragment, "field 'mLayoutCommentSection'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackHistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgThumb = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mTvFeedbackStatus = null;
    target.mTvComment = null;
    target.mTvCreatedDate = null;
    target.mLayoutCommentSection = null;
  }
}
