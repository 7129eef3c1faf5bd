/*
 * Fills one feedback entry: subject, content, status, creation date, an optional reply section and
 * a thumbnail loaded with Glide. Binding the last row sends a fetch-more event through the
 * RecyclerCallBack. Tapping the thumbnail opens FullImageActivity with a one-item image list, but
 * only when the feedback has an image.
 */
package com.symevel.realinkapp.adapters.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.activities.FullImageActivity;
import com.symevel.realinkapp.app.GlideApp;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.UserFeedback;

import java.util.ArrayList;

public class FeedbackHistoryHolder extends BaseItemHolder<UserFeedback> {
    @BindView(R.id.tvFeedbackStatusFeedbackFragment)
    TextView mTvFeedbackStatus;

    @BindView(R.id.tvCreatedDateFeedbackFragment)
    TextView mTvCreatedDate;

    @BindView(R.id.layoutCommentSectionFeedbackFragment)
    RelativeLayout mLayoutCommentSection;

    @BindView(R.id.tvCommentContentFeedbackFragment)
    TextView mTvComment;

    @BindView(R.id.tvFeedbackTitleItemFeedback)
    TextView mTvTitle;

    @BindView(R.id.tvFeedbackDesItemFeedback)
    TextView mTvDes;

    @BindView(R.id.imgThumbItemFeedback)
    ImageView mImgThumb;

    public FeedbackHistoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(UserFeedback dataModel, int position, int listSize, RecyclerCallBack _callBack) {
        super.bindData(dataModel, position, listSize, _callBack);
        // The fetch-more event goes out whenever the row at listSize - 1 binds, including when it
        // binds again after scrolling.
        if (position == (listSize - 1)) {
            _callBack.onEventOccur("event_type_fetch_more_feedbacks", position, dataModel);
        }

        mTvTitle.setText(dataModel.getSubject());
        mTvDes.setText(dataModel.getContent());
        mTvFeedbackStatus.setText(dataModel.getUserFeedbackStatusTypeName());
        mTvCreatedDate.setText(dataModel.getCreatedOn());

        // The reply section shows only for a non-null, non-empty reply. Otherwise it is hidden, so
        // a recycled row does not show another feedback's reply.
        if (dataModel.getReplyContent() != null && !TextUtils.isEmpty(dataModel.getReplyContent())) {
            mLayoutCommentSection.setVisibility(View.VISIBLE);
            mTvComment.setText(dataModel.getReplyContent());
            mTvFeedbackStatus.setText(dataModel.getUserFeedbackStatusTypeName());
        } else {
            mLayoutCommentSection.setVisibility(View.GONE);

        }

        // The listener is set on every bind, but a tap does nothing when the image string is null
        // or empty.
        mImgThumb.setOnClickListener(view -> {
            if (dataModel.getImage() != null && !TextUtils.isEmpty(dataModel.getImage())) {

                // FullImageActivity.start takes a list, so the single image is wrapped in a new
                // one-item ArrayList.
                ArrayList<String> list = new ArrayList<>();
                list.add(dataModel.getImage());
                FullImageActivity.start(itemView.getContext(), list);
            }
        });

        // Glide starts a new load into this ImageView on each bind, which replaces the image from
        // an earlier bind of the recycled row. The placeholder shows until the load finishes.
        GlideApp.with(itemView.getContext()).load(dataModel.getImage()).placeholder(R.drawable.placeholder_no_image).into(mImgThumb);
    }
}
