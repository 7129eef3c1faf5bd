/*
 * Fills one facility booking row: a title made from the type and facility name, the status, the
 * start and end, and the creation date. The price and pay button show only for an unpaid booking
 * whose status key does not contain "cancel" in any case, and only when the Dashboard singleton's
 * user property allows facility payment. Pressing pay sends "event_pay_bill" with the position and
 * booking to the RecyclerCallBack.
 */
package com.symevel.realinkapp.adapters.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.FacilityHistory;

public class BookedFacilitiesHolder extends BaseItemHolder<FacilityHistory> {
    @BindView(R.id.tvFacilityTitleItemFacilityHistory)
    TextView mTvTitle;

    @BindView(R.id.tvBookingStatusItemFacilityHistory)
    TextView mTvBookingStatus;

    @BindView(R.id.tvStartDateItemFacilityHistory)
    TextView mTvStartDateTime;

    @BindView(R.id.tvEndDateItemFacilityHistory)
    TextView mTvEndDateTime;

    @BindView(R.id.btnPayNowItemFacilityHistory)
    Button mBtnPayNow;

    @BindView(R.id.tvPriceFacilityHistory)
    TextView mTvPrice;

    @BindView(R.id.tvCreatedAtFacilityHistory)
    TextView mTvCreatedAt;

    public BookedFacilitiesHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(FacilityHistory dataModel, int position, int listSize, RecyclerCallBack _callBack) {
        super.bindData(dataModel, position, listSize, _callBack);
        mTvTitle.setText(dataModel.getFacilityTypeName() + " - " + dataModel.getFacilityName());
        mTvBookingStatus.setText(dataModel.getBookingStatusTypeName());
        mTvStartDateTime.setText(dataModel.getBookingDateStart());
        mTvEndDateTime.setText(dataModel.getBookingDateEnd());
        // The checks short-circuit in order, so the status key is read only for an unpaid booking
        // when facility payment is on. For example, a key of "Cancelled" or "pending_cancel" hides
        // the price and button, while an unpaid "confirmed" booking shows them.
        if (!dataModel.isIsPaid() && Dashboard.getInstance().getUserProperty().isFacilityPayment() && !dataModel.getBookingStatusTypeKey().equalsIgnoreCase("cancelled") && !dataModel.getBookingStatusTypeKey().toLowerCase().contains("cancel")) {
            mBtnPayNow.setVisibility(View.VISIBLE);
            mTvPrice.setVisibility(View.VISIBLE);
            mTvPrice.setText(itemView.getContext().getResources().getString(R.string.RM) + " " + String.format("%.2f", dataModel.getTotalPrice()));

        } else {
            // Both branches set both views because holders are recycled; otherwise a row could
            // keep an earlier booking's price.
            mBtnPayNow.setVisibility(View.GONE);
            mTvPrice.setVisibility(View.GONE);
        }
        mTvCreatedAt.setText(itemView.getResources().getString(R.string.booking_date)+ ": " + dataModel.getCreatedOn());
        // This uses the same event string as the bill list; only the data model passed with it
        // differs.
        mBtnPayNow.setOnClickListener(view -> {
            _callBack.onEventOccur("event_pay_bill", position, dataModel);
        });
    }
}
