/*
 * Shows one Poll in a row with its subject and content, plus a button whose label, due-date line
 * and target screen depend on whether the user has voted. Binding the last position (position ==
 * totalItem - 1) also sends "event_type_fetch_more_polls" to the callback.
 */
package com.symevel.realinkapp.adapters.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.activities.PollDetailsActivity;
import com.symevel.realinkapp.activities.PollVoteActivity;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.Poll;

public class PollListHolder extends BaseItemHolder<Poll> {
    public PollListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(Poll object, int position, int totalItem,
                         RecyclerCallBack callBack) {
        super.bindData(object, position, totalItem, callBack);
        if (position == totalItem - 1)
            callBack.onEventOccur("event_type_fetch_more_polls", position, object);
        mTvTitle.setText(object.getSubject());
        mTvDes.setText(object.getContent());
        // A voted poll hides the due date and shows "view results". An open poll shows the
        // due-date string, ": " and getDueDate(), with a "poll now" label.
        if (object.isUserVoted()) {
            mTvDueDate.setVisibility(View.GONE);
            mBtnPollNow.setText(itemView.getContext().getResources().getString(R.string.view_results));
        } else {
            mTvDueDate.setVisibility(View.VISIBLE);
            mTvDueDate.setText(itemView.getContext().getResources().getString(R.string.due_date) + ": " + object.getDueDate());
            mBtnPollNow.setText(itemView.getContext().getResources().getString(R.string.poll_now));
        }
        // isUserVoted() is read again at click time from the captured object. A voted poll opens
        // PollDetailsActivity with only its guid, and an open poll passes the whole Poll to
        // PollVoteActivity.
        mBtnPollNow.setOnClickListener(v -> {
            if (object.isUserVoted()) PollDetailsActivity.start(itemView.getContext(), object.getGuid());
            else PollVoteActivity.start(itemView.getContext(), object);
        });
    }

    @BindView(R.id.tvTitleItemPolls)
    TextView mTvTitle;
    @BindView(R.id.tvDesItemPolls)
    TextView mTvDes;
    @BindView(R.id.btnPollNowItemPolls)
    Button mBtnPollNow;
    @BindView(R.id.tvDueDateItemPoll)
    TextView mTvDueDate;
}
