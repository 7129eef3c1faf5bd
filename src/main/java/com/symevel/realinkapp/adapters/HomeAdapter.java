/*
 * Feeds a mixed home-screen list of bills, polls, parcels and notifications into a RecyclerView,
 * picking a layout per item by its runtime class and binding it through one shared holder type.
 * getItemViewType chooses the layout, onCreateViewHolder inflates it, and onBindViewHolder
 * dispatches to the matching bind method, which looks up that layout's views before filling them.
 * Clicks either start activities directly or are reported through the RecyclerCallBack with an
 * event name. Binding the last row asks the callback for more notifications. Notification
 * attachments are shown in a nested horizontal list backed by BaseAdapter.
 */
package com.symevel.realinkapp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.activities.FullImageActivity;
import com.symevel.realinkapp.activities.PollDetailsActivity;
import com.symevel.realinkapp.activities.PollVoteActivity;
import com.symevel.realinkapp.adapters.holders.FileListNotiHolder;
import com.symevel.realinkapp.app.Constants;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.FileListNotif;
import com.symevel.realinkapp.model.Poll;
import com.symevel.realinkapp.model.UserBill;
import com.symevel.realinkapp.model.UserNotification;
import com.symevel.realinkapp.model.UserParcel;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {

    /**
     * Holds the caller's list as given; items of any class other than UserBill, Poll or UserParcel
     * are treated as UserNotification.
     */
    private ArrayList<Object> mList;
    private Context mContext;
    private RecyclerCallBack mRecyclerCallBack;

    private static final int VIEW_TYPE_USER_BILL = 1;
    private static final int VIEW_TYPE_POLL_LIST = 2;
    private static final int VIEW_TYPE_PARCEL_LIST = 3;
    private static final int VIEW_TYPE_NOTI_LIST = 5;
    private static final int VIEW_TYPE_LINE = 4;

    public HomeAdapter(Context context, ArrayList<Object> list, RecyclerCallBack recyclerCallBack) {
        mContext = context;
        mList = list;
        mRecyclerCallBack = recyclerCallBack;
    }

    @NonNull
    @Override
    public HomeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Any code other than bill, poll or parcel, including the notification type, falls through
        // to the notification layout.
        if (viewType == VIEW_TYPE_USER_BILL) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_user_bill_home, parent, false);
        } else if (viewType == VIEW_TYPE_POLL_LIST) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_polls_list, parent, false);
        } else if (viewType == VIEW_TYPE_PARCEL_LIST) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_parcel, parent, false);
        } else {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_noti_home, parent, false);
        }

        return new HomeHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHolder holder, int position) {
        // The instanceof checks here test the same classes as getItemViewType, so the holder
        // received was inflated with the layout the chosen bind method expects.
        Object item = mList.get(position);
        if (item instanceof UserBill) {
            holder.bindUserBill((UserBill) item);
        } else if (item instanceof Poll) {
            holder.bindPoll((Poll) item);
        } else if (item instanceof UserParcel) {
            holder.bindParcel((UserParcel) item);
        } else {
            // Fallback cast: every remaining item is expected to be a UserNotification.
            holder.bindNotification((UserNotification) item);
        }
        //fetch more notifications
        if (position == mList.size() - 1) {
            // Binding the last row, e.g. position 9 of a 10-item list, reports that position so
            // the owner can load and append the next page.
            mRecyclerCallBack.onEventOccur("event_type_fetch_more_notifications", position, null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mList.get(position) instanceof Poll) {
            return VIEW_TYPE_POLL_LIST;
        } else if (mList.get(position) instanceof UserParcel) {
            return VIEW_TYPE_PARCEL_LIST;
        } else if (mList.get(position) instanceof UserBill) {
            return VIEW_TYPE_USER_BILL;
        }
        return VIEW_TYPE_NOTI_LIST;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * One holder class serves all layouts; only the fields for the layout it was inflated with are
     * filled, through the init method called at the start of each bind.
     */
    public class HomeHolder extends RecyclerView.ViewHolder {

        //NotiViewType
        private TextView mTvNotiTitle;
        private TextView mTvNotiDes;
        private TextView mTvNotiDate;
        private RecyclerView mRecyclerFileListNotif;

        //Line View Type
        private ImageView mImgLine;

        //Poll View Type
        private TextView mTvPollTitle;
        private TextView mTvPollDes;
        private Button mBtnPollNow;
        private TextView mTvPollDueDate;

        //User Bill View Type
        private TextView mTvTotalAmountUserBill;
        private Button mBtnPayNowUserBill;

        //Parcel View Type
        private TextView mTvParcelNo;
        private TextView mTvParcelDockedDate;
        private TextView mTvParcelTitle;
        private TextView mTvParcelStatus;
        private ImageView mImgParcelThumb;

        public HomeHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bindUserBill(UserBill item) {
            initUserBill(itemView);
            // Formats the due amount to two decimals, so 12.5 shows as 12.50, using the device's
            // default locale.
            mTvTotalAmountUserBill.setText(String.format("%.2f", item.getTotalDueAmount()));

            // The pay button shows only when the current user's property in the Dashboard
            // singleton allows bill payment.
            if (Dashboard.getInstance().getUserProperty().isBillPayment()) {
                mBtnPayNowUserBill.setVisibility(View.VISIBLE);
            } else mBtnPayNowUserBill.setVisibility(View.GONE);

            mBtnPayNowUserBill.setOnClickListener(view -> {
                // getAdapterPosition is read at click time so the reported position reflects the
                // row's current place in the list.
                mRecyclerCallBack.onEventOccur("event_pay_bill", getAdapterPosition(), item);
            });
        }

        private void initUserBill(View v) {
            mTvTotalAmountUserBill = v.findViewById(R.id.tvTotalAmountDueItemUserBillHome);
            mBtnPayNowUserBill = v.findViewById(R.id.btnPayNowItemUserBillHome);
        }

        public void bindPoll(Poll item) {
            initPoll(itemView);
            mTvPollTitle.setText(item.getSubject());
            mTvPollDes.setText(item.getContent());
            // A voted poll hides its due date and offers results; an open one shows the due date
            // prefixed by the localized label.
            if (item.isUserVoted()) {
                mTvPollDueDate.setVisibility(View.GONE);
                mBtnPollNow.setText(itemView.getContext().getResources().getString(R.string.view_results));
            } else {
                mTvPollDueDate.setVisibility(View.VISIBLE);
                mTvPollDueDate.setText(itemView.getContext().getResources().getString(R.string.due_date) + ": " + item.getDueDate());
                mBtnPollNow.setText(itemView.getContext().getResources().getString(R.string.poll_now));
            }

            mBtnPollNow.setOnClickListener(view -> {
                // isUserVoted is checked again at click, on the same captured item: voted polls
                // open details by guid, others open the voting screen with the whole poll.
                if (item.isUserVoted()) {
                    //go to detail
                    PollDetailsActivity.start(itemView.getContext(), item.getGuid());
                } else {
                    PollVoteActivity.start(itemView.getContext(), item);
                }

            });
        }

        private void initPoll(View v) {
            mTvPollTitle = v.findViewById(R.id.tvTitleItemPolls);
            mTvPollDes = v.findViewById(R.id.tvDesItemPolls);
            mBtnPollNow = v.findViewById(R.id.btnPollNowItemPolls);
            mTvPollDueDate = v.findViewById(R.id.tvDueDateItemPoll);
        }

        public void bindParcel(UserParcel item) {
            initParcel(itemView);
            mTvParcelTitle.setText(item.getParcelDeliverTypeName());
            mTvParcelNo.setText(item.getCode());
            // For a collected parcel the date field shows the collection time instead of the
            // docked time, under the completed status.
            if (item.isCollected()) {
                mTvParcelStatus.setText(mContext.getResources().getString(R.string.completed));
                mTvParcelDockedDate.setText(item.getCollectOn());
            } else {
                mTvParcelStatus.setText(mContext.getResources().getString(R.string.docked));
                mTvParcelDockedDate.setText(item.getDockedOn());
            }

            // The thumbnail is loaded by Glide only when an image URL is present; otherwise the
            // view is removed from the layout.
            if (item.getImage() != null && !TextUtils.isEmpty(item.getImage())) {
                mImgParcelThumb.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext())
                        .load(item.getImage())
                        .into(mImgParcelThumb);
            } else {
                mImgParcelThumb.setVisibility(View.GONE);
            }

            mImgParcelThumb.setOnClickListener(view -> {
                // FullImageActivity takes a list, so the single parcel image is wrapped in a
                // one-element list.
                ArrayList<String> list = new ArrayList<>();
                list.add(item.getImage());
                FullImageActivity.start(itemView.getContext(), list);
            });
        }

        private void initParcel(View v) {
            mTvParcelNo = v.findViewById(R.id.tvParcelNoItemParcel);
            mTvParcelDockedDate = v.findViewById(R.id.tvParcelDateItemParcel);
            mTvParcelStatus = v.findViewById(R.id.tvParcelStatusItemParcel);
            mTvParcelTitle = v.findViewById(R.id.tvTitleItemParcel);
            mImgParcelThumb = v.findViewById(R.id.imgParcelImageItemParcel);
        }

        public void bindLine() {
            //init dont need
        }

        public void bindNotification(UserNotification item) {
            initNoti(itemView);
            mTvNotiTitle.setText(item.getSubject());
            mTvNotiDes.setText(item.getContent());
            mTvNotiDate.setText(item.getCreatedOn());

            // Attachments get the nested list only when there is at least one; a null or empty
            // list hides it, which matters because a reused holder may still show a previous
            // item's list.
            if (item.getFileListNotifs() != null && item.getFileListNotifs().size() > 0) {
                bindFileListAdapter(item);
            } else {
                mRecyclerFileListNotif.setVisibility(View.GONE);
            }
        }

        private void bindFileListAdapter(UserNotification item) {
            mRecyclerFileListNotif.setVisibility(View.VISIBLE);
            // A fresh BaseAdapter is built on every bind, rendering each attachment through
            // FileListNotiHolder; its callback ignores the event name and position and branches on
            // the attachment's type.
            BaseAdapter adapter = new BaseAdapter(R.layout.item_file_list_notif, FileListNotiHolder.class, (eventType, position, data) -> {
                FileListNotif noti = (FileListNotif) data;
                // Image attachments, matched case-insensitively against "image", report the whole
                // notification for full-screen viewing; any other type reports just that file for
                // opening in a browser.
                if (noti.getType().equalsIgnoreCase("image")) {
                    showInFullScreen(item);
                } else {
                    openInBrowser(noti);
                }
            });

            // The data is set before the adapter is attached so the first layout pass already sees
            // the attachments.
            adapter.setData(item.getFileListNotifs());
            mRecyclerFileListNotif.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mRecyclerFileListNotif.setAdapter(adapter);
        }

        private void openInBrowser(FileListNotif noti) {
            // NO_POSITION is sent because these events concern an attachment, not a row of this
            // list.
            mRecyclerCallBack.onEventOccur("event_type_open_even_browser", Constants.NO_POSITION, noti);
        }

        private void showInFullScreen(UserNotification item) {
            mRecyclerCallBack.onEventOccur("event_open_full_image", Constants.NO_POSITION, item);
        }

        private void initNoti(View v) {
            mTvNotiTitle = v.findViewById(R.id.tvNotiTitleItemNotiHome);
            mTvNotiDes = v.findViewById(R.id.tvNotiDesItemNotiHome);
            mTvNotiDate = v.findViewById(R.id.tvDateItemNotiHome);
            mRecyclerFileListNotif = v.findViewById(R.id.recyclerFilesListItemNoti);
        }
    }
}
