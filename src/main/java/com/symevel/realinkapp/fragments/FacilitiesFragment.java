/*
 * Shows two lists for the current property, facilities that can be booked and facilities already
 * booked, and two tab text views choose which RecyclerView is visible. Each list is cached on the
 * Dashboard singleton's user property. The get methods show a non-empty cached list directly and
 * otherwise call the matching Online method, whose callback stores a non-empty reply and builds
 * the adapter from the cache. Pull-to-refresh clears whichever cached list is on screen, which
 * forces a fetch. An unpaid booked row can open a payment dialog, and paymentResults reloads the
 * booked list after a successful payment.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.activities.BaseActivity;
import com.symevel.realinkapp.activities.PaymentActivity;
import com.symevel.realinkapp.adapters.BaseAdapter;
import com.symevel.realinkapp.adapters.holders.BookedFacilitiesHolder;
import com.symevel.realinkapp.adapters.holders.NewFacilitiesHolder;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.FacilityHistory;
import com.symevel.realinkapp.model.FacilityType;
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

/**
 * Only one of the two lists is visible at a time. onRefresh reads the visibility of the history
 * list to tell which tab is active.
 */
public class FacilitiesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until setBookedFaciltiesAdapter runs, and replaced with a new instance on each call.
     */
    private BaseAdapter<FacilityHistory, BookedFacilitiesHolder> mAdapterBookedFacilities;
    /**
     * Null until setNewFaciltiesAdapter runs, and replaced with a new instance on each call.
     */
    private BaseAdapter<FacilityType, NewFacilitiesHolder> mAdapterNewFacilities;
    /**
     * Request code passed to PaymentActivity.start when the user confirms a payment.
     */
    public static final int REQUEST_CODE_PAYMENT_FACILITES = 1;

    @BindView(R.id.recyclerNewFacilitiesFragment)
    RecyclerView mRecyclerNewFacilities;
    @BindView(R.id.recyclerHistoryFacilitiesFragment)
    RecyclerView mRecyclerHistoryFacilities;
    @BindView(R.id.tvHistoryFacilitiesFragment)
    TextView mTvBookedFacilities;
    @BindView(R.id.tvNewFacilitiesFragment)
    TextView mTvNewFacilities;
    @BindView(R.id.layoutNoRecordFound)
    LinearLayout mLayoutNoRecordFound;
    @BindView(R.id.swipeRefreshFacilities)
    CustomSwipeRefreshLayout mSwipeRefresh;

    /**
     * Holds the most recently created instance until that instance is destroyed.
     */
    public static FacilitiesFragment sInstance = null;

    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        Fragment fragment = new FacilitiesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facilities, container, false);
        ButterKnife.bind(this, view);
        // Assigned only after binding, so the static reference never points at an instance whose
        // view fields were left unfilled.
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
        // Opens on the new-facilities list. The booked list is loaded only when its tab is clicked
        // or after a payment.
        getNewFacilities();
    }

    private void setSwipeRefreshLayout() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        mSwipeRefresh.setRefreshing(false);
        // Names all three views that can be the visible child: either list and the no-record
        // layout.
        mSwipeRefresh.setSwipeableChildren(R.id.recyclerHistoryFacilitiesFragment, R.id.recyclerNewFacilitiesFragment,
                R.id.layoutNoRecordFound);
    }

    @Override
    public void onRefresh() {
        mSwipeRefresh.setRefreshing(true);
        // For example, after onClickBookedFacilities the history list is VISIBLE, so a pull
        // reloads the booked facilities. In the other state, the new-facilities list reloads
        // instead.
        if (mRecyclerHistoryFacilities.getVisibility() == View.VISIBLE) {
            mRecyclerHistoryFacilities.getRecycledViewPool().clear();
            if (null != mAdapterBookedFacilities) {
                mAdapterBookedFacilities.notifyDataSetChanged();
            }
            // Emptying the cache makes getBookedFaciliities take its online branch instead of
            // redisplaying the old rows.
            Dashboard.getInstance().getUserProperty().getBookedFacilitiesList().clear();
            getBookedFaciliities();
        } else {
            mRecyclerNewFacilities.getRecycledViewPool().clear();
            if (null != mAdapterNewFacilities) {
                mAdapterNewFacilities.notifyDataSetChanged();
            }
            Dashboard.getInstance().getUserProperty().getNewFacilitiesList().clear();
            getNewFacilities();
        }
    }

    /**
     * Shows the new-facilities list and gives its tab the accent background with light text, while
     * the other tab gets the lighter colours. It hides the no-record layout and then loads the
     * list. With a non-empty cache, each click only rebuilds the adapter.
     */
    @OnClick(R.id.tvNewFacilitiesFragment)
    public void onClickNewFacilities() {
        mRecyclerHistoryFacilities.setVisibility(View.GONE);
        mRecyclerNewFacilities.setVisibility(View.VISIBLE);
        mTvNewFacilities.setTextColor(getResources().getColor(R.color.textColorLight));
        mTvNewFacilities.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        mTvBookedFacilities.setTextColor(getResources().getColor(R.color.colorLightWhite));
        mTvBookedFacilities.setBackgroundColor(getResources().getColor(R.color.colorAccentLight));
        mLayoutNoRecordFound.setVisibility(View.GONE);
        getNewFacilities();
    }

    /**
     * Mirror of onClickNewFacilities for the booked list. The history list's visibility, set here,
     * is what onRefresh later checks.
     */
    @OnClick(R.id.tvHistoryFacilitiesFragment)
    public void onClickBookedFacilities() {
        mRecyclerHistoryFacilities.setVisibility(View.VISIBLE);
        mRecyclerNewFacilities.setVisibility(View.GONE);
        mTvNewFacilities.setTextColor(getResources().getColor(R.color.colorLightWhite));
        mTvNewFacilities.setBackgroundColor(getResources().getColor(R.color.colorAccentLight));
        mTvBookedFacilities.setTextColor(getResources().getColor(R.color.textColorLight));
        mTvBookedFacilities.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        mLayoutNoRecordFound.setVisibility(View.GONE);
        getBookedFaciliities();
    }

    /**
     * Null and empty both go to the server. For example, after paymentResults empties the cached
     * list, this fetches fresh rows instead of showing the stale ones.
     */
    private void getBookedFaciliities() {
        if (null != Dashboard.getInstance().getUserProperty().getBookedFacilitiesList()
                && Dashboard.getInstance().getUserProperty().getBookedFacilitiesList().size() > 0) {
            setBookedFaciltiesAdapter();
        } else {
            getBookedFacilitiesOnline();
        }
    }

    /**
     * Same cached-or-fetch rule as getBookedFaciliities, applied to the new-facilities list.
     */
    private void getNewFacilities() {
        if (null != Dashboard.getInstance().getUserProperty().getNewFacilitiesList()
                && Dashboard.getInstance().getUserProperty().getNewFacilitiesList().size() > 0) {
            setNewFaciltiesAdapter();
        } else {
            getNewFacilitiesOnline();
        }
    }

    /**
     * Posts the property's partner GUID to the new-facilities endpoint with a loading message. The
     * reply is handled in the callback below.
     */
    private void getNewFacilitiesOnline() {
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());

        Call<ResponseBody> call = ApiClient.getClient(getContext()).create(ApiInterface.class).getNewFacilities(requestData);
        new RetrofitUtil(getContext()).post(call, true, getResources().getString(R.string.getting_new_facilities) + "...",
                (success, msg, res) -> {
                    // Stops the refresh indicator on every outcome, so an error does not leave it
                    // spinning.
                    if (mSwipeRefresh.isRefreshing()) {
                        mSwipeRefresh.setRefreshing(false);
                    }
                    // On failure the server message is toasted through the host, which must be a
                    // BaseActivity. A fragment no longer attached shows none.
                    if (success) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the list's element type at runtime, so Gson builds
                        // FacilityType objects. A JSON null reply parses to null.
                        Type recordsType = new TypeToken<ArrayList<FacilityType>>() {
                        }.getType();
                        ArrayList<FacilityType> newFacilityList = gson.fromJson(res.toString(),
                                recordsType);
                        // A non-empty reply replaces the cache and rebuilds the adapter. An empty
                        // or null reply shows the no-record layout and leaves the cache as it was,
                        // so the next visit fetches again.
                        if (null != newFacilityList && newFacilityList.size() > 0) {
                            Dashboard.getInstance().getUserProperty().setNewFacilitiesList(newFacilityList);
                            mLayoutNoRecordFound.setVisibility(View.GONE);
                            mRecyclerNewFacilities.setVisibility(View.VISIBLE);
                            setNewFaciltiesAdapter();
                        } else {
                            mLayoutNoRecordFound.setVisibility(View.VISIBLE);
                            mRecyclerNewFacilities.setVisibility(View.GONE);
                        }
                    } else if (getContext() != null) {
                        ((BaseActivity) getContext()).showToast(msg, Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Posts the partner GUID along with a DateStart value to the booked-facilities endpoint.
     */
    private void getBookedFacilitiesOnline() {
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
        requestData.put("DateStart", "03/12/19");

        Call<ResponseBody> call = ApiClient.getClient(getContext()).create(ApiInterface.class).getBookedFacilities(requestData);
        new RetrofitUtil(getContext()).post(call, true, getResources().getString(R.string.getting_booked_facilities) + "...",
                (success, msg, res) -> {
                    if (mSwipeRefresh.isRefreshing()) {
                        mSwipeRefresh.setRefreshing(false);
                    }
                    // A failure toasts the server message through the host cast to BaseActivity,
                    // and a detached fragment shows nothing.
                    if (success) {
                        Gson gson = new Gson();
                        Type recordsType = new TypeToken<ArrayList<FacilityHistory>>() {
                        }.getType();
                        ArrayList<FacilityHistory> bookedFacilityList = gson.fromJson(res.toString(),
                                recordsType);
                        // Only a non-empty reply is cached and shown. Otherwise the history list
                        // is hidden behind the no-record layout.
                        if (null != bookedFacilityList && bookedFacilityList.size() > 0) {
                            Dashboard.getInstance().getUserProperty().setBookedFacilitiesList(bookedFacilityList);
                            mLayoutNoRecordFound.setVisibility(View.GONE);
                            mRecyclerHistoryFacilities.setVisibility(View.VISIBLE);
                            setBookedFaciltiesAdapter();
                        } else {
                            mLayoutNoRecordFound.setVisibility(View.VISIBLE);
                            mRecyclerHistoryFacilities.setVisibility(View.GONE);
                        }
                    } else if (getContext() != null) {
                        ((BaseActivity) getContext()).showToast(msg, Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Only the "event_pay_bill" action, compared ignoring case, on a FacilityHistory item does
     * anything. The dialog opens only when the row is unpaid and isFacilityPayment is true, so a
     * paid row, or a property with payment turned off, ignores the tap.
     */
    private void setBookedFaciltiesAdapter() {
        mAdapterBookedFacilities = new BaseAdapter<>(R.layout.item_facility_history, BookedFacilitiesHolder.class,
                (action, position, o) -> {
                    if (action.equalsIgnoreCase("event_pay_bill") && o instanceof FacilityHistory) {
                        FacilityHistory facilityHistory = (FacilityHistory) o;
                        if (!facilityHistory.isIsPaid() && Dashboard.getInstance().getUserProperty().isFacilityPayment()) {
                            showPayNowDialog(position, facilityHistory);
                        }
                    }
                });
        mAdapterBookedFacilities.setData(Dashboard.getInstance().getUserProperty().getBookedFacilitiesList());
        mRecyclerHistoryFacilities.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerHistoryFacilities.setAdapter(mAdapterBookedFacilities);
    }

    private void showPayNowDialog(int position, FacilityHistory facilityHistory) {
        // Yes starts PaymentActivity with the row's payment URL and
        // REQUEST_CODE_PAYMENT_FACILITES. No closes the dialog without any action.
        new DialogUtils(getContext()).showBasicDialog(getResources().getString(R.string.confirm_payment),
                getResources().getString(R.string.dialog_msg_confirm_payment), getResources().getString(R.string.yes),
                getResources().getString(R.string.no), new DialogUtils.DialogCallBack() {
                    @Override
                    public void onPosBtnClicked(Bundle extras) {
                        // getContext() is read when the button is pressed, not when the dialog is
                        // built.
                        PaymentActivity.start(getContext(), facilityHistory.getPaymentURL(),REQUEST_CODE_PAYMENT_FACILITES);
                    }

                    @Override
                    public void onNegBtnClicked(Bundle extras) {
                    }
                });
    }

    /**
     * Only a successful payment reloads the list, and false leaves it as it is. Clearing the cache
     * forces a fetch, so the paid state of the row comes from the server. The visible tab is not
     * changed.
     */
    public void paymentResults(boolean success) {
        if (success) {
            Dashboard.getInstance().getUserProperty().getBookedFacilitiesList().clear();
            getBookedFaciliities();
        }
    }

    /**
     * Every row action of the new-facilities list is ignored, and the data always comes from the
     * Dashboard cache.
     */
    private void setNewFaciltiesAdapter() {
        mAdapterNewFacilities = new BaseAdapter<>(R.layout.item_new_facilities, NewFacilitiesHolder.class,
                (action, position, o) -> {
                });
        mAdapterNewFacilities.setData(Dashboard.getInstance().getUserProperty().getNewFacilitiesList());
        mRecyclerNewFacilities.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerNewFacilities.setAdapter(mAdapterNewFacilities);
    }
}
