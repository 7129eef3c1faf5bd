/*
 * Fills one bill row: its title, total, issue date, paid or pending status, and one inflated
 * sub-row for each bill item, with a penalty line when one applies. bindData also drives paging
 * and payment through the RecyclerCallBack. Binding the last row sends a fetch-more event, and the
 * pay button sends a pay event with the row's position and bill. Whether the pay button shows
 * depends only on the Dashboard singleton's user property. Whether the payment-method container
 * shows depends on the bill's paid flag. The constructor binds the views through ButterKnife, so
 * they are ready before any bindData call.
 */
package com.symevel.realinkapp.adapters.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.BillItemList;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.UserBill;

public class BillListHolder extends BaseItemHolder<UserBill> {
    @BindView(R.id.layoutBillInfoItemBillList)
    LinearLayout mLayoutBillInfo;

    @BindView(R.id.tvBillStatusPaidOrNotItemBillList)
    TextView mTvBillStatus;

    @BindView(R.id.tvBillTitleItemBillList)
    TextView mTvBillTitle;

    @BindView(R.id.layoutBillDesContainerItemBillList)
    LinearLayout mLayoutBillDesContainer;

    @BindView(R.id.tvTotalBillAmountItemBillList)
    TextView mTvBillTotalAmount;

    @BindView(R.id.layoutPaymentMethodItemBillList)
    LinearLayout mLayoutPaymentMethodContainer;

    @BindView(R.id.rgPaymentMethodItemBillList)
    RadioGroup mRgPaymentMethods;

    @BindView(R.id.btnPayNowItemBillList)
    Button mBtnPayNow;

    @BindView(R.id.tvIssueDateItemBillList)
    TextView mTvIssueDate;

    public BillListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(UserBill dataModel, int position, int listSize, RecyclerCallBack _callBack) {
        super.bindData(dataModel, position, listSize, _callBack);
        // Only the last row (position listSize - 1, for example 9 in a list of 10) asks for more
        // bills. The event goes out on every bind of that row, so re-binding it sends the same
        // request again.
        if (position == (listSize - 1)) {
            _callBack.onEventOccur("event_type_fetch_more_bills", position, dataModel);
        }
        mTvBillTitle.setText(dataModel.getTitle());
        // "%.2f" rounds to two decimals in the default locale, so 12.5 shows as "RM 12.50".
        mTvBillTotalAmount.setText("RM " + String.format("%.2f", dataModel.getTotalAmount()));
        mTvIssueDate.setText(itemView.getContext().getResources().getString(R.string.isssue_date) + " : " + dataModel.getIssueDate());
        if (dataModel.isPaid()) {
            mTvBillStatus.setText(itemView.getContext().getResources().getString(R.string.paid));
            mLayoutPaymentMethodContainer.setVisibility(View.GONE);
        } else {
            mTvBillStatus.setText(itemView.getContext().getResources().getString(R.string.pending));
            mLayoutPaymentMethodContainer.setVisibility(View.VISIBLE);
        }
        // This check ignores isPaid, so an already paid bill still shows the pay button when the
        // user property allows bill payment.
        if (Dashboard.getInstance().getUserProperty().isBillPayment()) {
            mBtnPayNow.setVisibility(View.VISIBLE);
        } else {
            mBtnPayNow.setVisibility(View.GONE);
        }
        // A recycled holder still holds the sub-rows of the bill it showed before; without this
        // clear, item rows from several bills would pile up.
        mLayoutBillDesContainer.removeAllViews();
        for (BillItemList billItemList : dataModel.getBillItemList()) {
            // With attachToRoot false, the row gets the container's layout params without being
            // attached, and it is added at the end of the loop.
            View v = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_bill_des, mLayoutBillDesContainer, false);
            TextView tvBillDesTitle = v.findViewById(R.id.tvBillDesTitleItemBillDes);
            TextView tvBillDesDesTitle = v.findViewById(R.id.tvBillDesDesTitleItemBillDes);
            TextView tvBillDesAmount = v.findViewById(R.id.tvBillAmountItemBillDes);
            TextView tvBillDesDes = v.findViewById(R.id.tvBillDesDesAmountItemBillDes);
            tvBillDesTitle.setText(billItemList.getTitle());
            tvBillDesAmount.setText("RM " + String.format("%.2f", billItemList.getAmount()));
            // Only an exact 0 hides the penalty views; any other value, including a negative one,
            // shows the penalty amount and its due date.
            if (billItemList.getPenaltyAmount() == 0) {
                tvBillDesDes.setVisibility(View.GONE);
                tvBillDesDesTitle.setVisibility(View.GONE);
            } else {
                tvBillDesDes.setVisibility(View.VISIBLE);
                tvBillDesDesTitle.setVisibility(View.VISIBLE);
                tvBillDesDes.setText("RM " + String.format("%.2f", billItemList.getPenaltyAmount()));
                tvBillDesDesTitle.setText(itemView.getResources().getString(R.string.penalty) + " (" + itemView.getResources().getString(R.string.due_date) + ":" + billItemList.getDueDate() + ")");
            }
            mLayoutBillDesContainer.addView(v);
        }
        // The listener is replaced on every bind, so it always holds this row's current position
        // and bill.
        mBtnPayNow.setOnClickListener(view -> {
            _callBack.onEventOccur("event_pay_bill", position, dataModel);
        });
    }
}
