/*
 * Shows the current property's bills as a paged list and lets the user open a payment for one of
 * them. Paging state does not live in the fragment: the bill list and the next page number
 * (mBillsPageNo) sit in the Dashboard singleton, so a recreated fragment shows cached bills
 * without making a request. getBillList posts the property guid and page number, appends a
 * non-empty result and advances the page. The adapter's fetch-more event asks for the next page
 * only when the list holds a whole number of pages. Pull-to-refresh and a successful payment both
 * clear the list and reset the page to 1, so the next success rebuilds the adapter.
 */
package com.symevel.realinkapp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.activities.BaseActivity;
import com.symevel.realinkapp.activities.PaymentActivity;
import com.symevel.realinkapp.adapters.BaseAdapter;
import com.symevel.realinkapp.adapters.holders.BillListHolder;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.UserBill;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;
import com.symevel.realinkapp.utils.CustomSwipeRefreshLayout;
import com.symevel.realinkapp.utils.DialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

import static com.symevel.realinkapp.app.Constants.EVENT_TYPE_FETCH_MORE_BILLS;
import static com.symevel.realinkapp.app.Constants.EVENT_TYPE_PAY_BILL;
import static com.symevel.realinkapp.app.Constants.PAGE_NUMBER;
import static com.symevel.realinkapp.app.Constants.User_PARTNER_PROPERTY_GUID;

/**
 * Fragment showing the bills of the user's property
 * <p>
 * fetching of bill list from server, page by page
 */
public class BillFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    // UI REFERENCES
    @BindView(R.id.recyclerBillList)
    RecyclerView mRecyclerBillList;
    @BindView(R.id.layoutNoRecordFound)
    LinearLayout mLayoutNoRecordFound;
    @BindView(R.id.swipeRefreshBill)
    CustomSwipeRefreshLayout mSwipeRefresh;


    // DATA REFERENCES
    public static BillFragment sInstance;

    /**
     * Request code handed to PaymentActivity.start for a bill payment.
     */
    public static final int REQUEST_CODE_PAYMENT_BILL = 2;


    // ADAPTER REFERENCE
    private BaseAdapter<UserBill, BillListHolder> mAdapter;


    /**
     * Creates a new Bill Fragment
     */
    public static Fragment newInstance() {

        Bundle args = new Bundle();

        Fragment fragment = new BillFragment();
        fragment.setArguments(args);

        return fragment;

    }


    // LIFECYCLE METHODS
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill, container, false);
        ButterKnife.bind(this, view);
        // Static handle set on each view creation, which makes the public paymentResults reachable
        // without a fragment reference. onDestroy clears it only if it still points to this
        // instance.
        sInstance = this;

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed fragment is dropped, so it and its views can be freed.
        if (sInstance == this) sInstance = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setSwipeRefreshLayout();
        // A non-empty cached list is shown as it is; an empty or null list triggers a fetch of the
        // page held in mBillsPageNo.
        if (Dashboard.getInstance().getUserProperty().getBillList() != null && Dashboard.getInstance().getUserProperty().getBillList().size() > 0) {
            setAdapter();
        } else {
            getBillList();
        }
    }

    private void setSwipeRefreshLayout() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        mSwipeRefresh.setRefreshing(false);

        mSwipeRefresh.setSwipeableChildren(R.id.layoutNoRecordFound, R.id.recyclerBillList);

    }


    @Override
    public void onRefresh() {
        // Recycled views are discarded first. Page 1 is then requested, and its success path
        // builds a new adapter rather than inserting into the old one.
        mRecyclerBillList.getRecycledViewPool().clear();
        if (mAdapter != null) mAdapter.notifyDataSetChanged();

        mSwipeRefresh.setRefreshing(true);
        Dashboard.getInstance().mBillsPageNo = 1;

        Dashboard.getInstance().getUserProperty().getBillList().clear();
        getBillList();
    }


    /**
     * fetch Bill List
     */
    private void getBillList() {
        // The request depends only on shared state: the property from Dashboard and mBillsPageNo,
        // which is 1 for the first page.
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put(User_PARTNER_PROPERTY_GUID, Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
        queryMap.put(PAGE_NUMBER, String.valueOf(Dashboard.getInstance().mBillsPageNo));

        Call<ResponseBody> getBillListCall = ApiClient.getClient(getContext()).create(ApiInterface.class).getBillList(queryMap);
        new RetrofitUtil(getContext()).post(getBillListCall, true, getResources().getString(R.string.getting_bills) + "...", (success, callErrorMessage, data) -> {
            // The refresh spinner stops whether the call succeeded or failed.
            if (mSwipeRefresh.isRefreshing()) {
                mSwipeRefresh.setRefreshing(false);
            }
            // On failure the context is cast to BaseActivity to show the toast, so the host must
            // be a BaseActivity. A fragment no longer attached shows none.
            if (success) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<UserBill>>() {
                }.getType();

                // Index of the last bill before appending, or -1 when the list is empty; the
                // inserted range starts one position after it.
                int previousPosRef = Dashboard.getInstance().getUserProperty().getBillList().size() - 1;

                ArrayList<UserBill> fetchedList = gson.fromJson(data.toString(), type);
                if (fetchedList != null && fetchedList.size() > 0) {
                    // The appended bills come from a second parse of the same JSON, so they are
                    // not the fetchedList objects, although their count matches
                    // fetchedList.size().
                    Dashboard.getInstance().getUserProperty().getBillList().addAll(gson.fromJson(data.toString(), type));
                    mLayoutNoRecordFound.setVisibility(View.GONE);
                    mRecyclerBillList.setVisibility(View.VISIBLE);
                } else {
                    // An empty page returns before the page number advances, so the next fetch
                    // asks for the same page again. Only an empty first page shows the no-record
                    // view.
                    if (Dashboard.getInstance().mBillsPageNo == 1) {
                        mLayoutNoRecordFound.setVisibility(View.VISIBLE);
                        mRecyclerBillList.setVisibility(View.GONE);
                    } else mLayoutNoRecordFound.setVisibility(View.GONE);

                    return;
                }

                // Example: 10 cached plus 10 new bills calls notifyItemRangeInserted(10, 10). Page 1
                // builds a new adapter instead.
                if (Dashboard.getInstance().mBillsPageNo > 1) {
                    mAdapter.notifyItemRangeInserted(previousPosRef + 1, fetchedList.size());
                } else {
                    setAdapter();
                }
                // Advanced only after a non-empty page, so mBillsPageNo names the next page to
                // request.
                Dashboard.getInstance().mBillsPageNo = Dashboard.getInstance().mBillsPageNo + 1;

            } else if (getContext() != null) ((BaseActivity) getContext()).showToast(callErrorMessage, Toast.LENGTH_SHORT);
        });
    }


    /**
     * Populate Adapter
     */
    private void setAdapter() {
        // The adapter reports clicks and scroll-end through this callback. For fetch-more with a
        // page size of 10, a list of 20 bills asks for page 3, while 25 or 0 bills ask for
        // nothing, since a short page means the end was reached.
        mAdapter = new BaseAdapter<>(R.layout.item_bill_list, BillListHolder.class, (event, position, data) -> {
            if (event.equalsIgnoreCase(EVENT_TYPE_PAY_BILL)) {
                UserBill userBill = (UserBill) data;
                showPayNowDialog(position, userBill);
            } else if (event.equalsIgnoreCase(EVENT_TYPE_FETCH_MORE_BILLS)) {
                // only a full last page means there may be more bills to fetch
                if (Dashboard.getInstance().getUserProperty().getBillList().size() != 0 && Dashboard.getInstance().getUserProperty().getBillList().size() % Dashboard.getInstance().getUserProperty().getPageSize() == 0)
                    getBillList();
            }
        });

        // The adapter is given Dashboard's list; later fetches append to the list held by
        // Dashboard and then notify this adapter.
        mAdapter.setData(Dashboard.getInstance().getUserProperty().getBillList());
        mRecyclerBillList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerBillList.setAdapter(mAdapter);
    }

    /**
     * show dialog for when user confirms the payment
     */
    private void showPayNowDialog(int position, UserBill userBill) {

        new DialogUtils(getContext()).showBasicDialog(getResources().getString(R.string.confirm_payment), getResources().getString(R.string.dialog_msg_confirm_payment), getResources().getString(R.string.yes), getResources().getString(R.string.no), new DialogUtils.DialogCallBack() {
            @Override
            public void onPosBtnClicked(Bundle bundle) {
                // Yes opens the bill's payment URL in PaymentActivity; No closes the dialog
                // without any action.
                PaymentActivity.start(getContext(), userBill.getPaymentURL(), REQUEST_CODE_PAYMENT_BILL);
            }

            @Override
            public void onNegBtnClicked(Bundle bundle) {

            }
        });

    }


    /**
     * reloads the bill list from the first page after a successful payment.
     *
     * @param flag whether the payment succeeded
     */
    public void paymentResults(boolean flag) {
        // A failed payment changes nothing. On success the list is emptied and page 1 is
        // requested, and that request's success replaces the adapter.
        if (flag) {
            Dashboard.getInstance().getUserProperty().getBillList().clear();
            Dashboard.getInstance().mBillsPageNo = 1;
            getBillList();
        }
    }

}
