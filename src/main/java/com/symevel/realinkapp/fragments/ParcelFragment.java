/*
 * Lists the property's parcels page by page, keeping the loaded parcels and the next page number
 * in the Dashboard singleton. On view creation it shows parcels already held in Dashboard, or else
 * fetches page mParcelPageNo. Each successful non-empty page is appended to the shared list and
 * the counter advances; page 1 builds the adapter, while later pages only announce an insert.
 * Swipe-to-refresh clears the list and resets the counter to 1. The adapter's fetch-more event
 * requests another page only when the loaded count is a whole number of pages.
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
import com.google.gson.reflect.TypeToken;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.activities.BaseActivity;
import com.symevel.realinkapp.adapters.BaseAdapter;
import com.symevel.realinkapp.adapters.holders.ParcelListHolder;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.UserParcel;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class ParcelFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshParcel)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerParcelListFragment)
    RecyclerView mRecyclerParcelList;
    @BindView(R.id.layoutNoRecordFound)
    LinearLayout mLayoutNoRecordFound;

    /**
     * Created in setAdapter and given Dashboard's parcel list through setData; later pages append
     * to that list and notify this adapter.
     */
    private BaseAdapter<UserParcel, ParcelListHolder> mAdapter;

    public ParcelFragment() {
    }

    public static Fragment newInstance() {
        Bundle bundle = new Bundle();

        Fragment fragment = new ParcelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parcel, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSwipeRefreshLayout();
        // Reuses cached parcels when there are any, so returning to this fragment need not hit the
        // network.
        getParcelList();
    }

    private void setSwipeRefreshLayout() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mRecyclerParcelList.getRecycledViewPool().clear();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        mSwipeRefresh.setRefreshing(true);
        // Emptying the list makes getParcelList go to the network instead of redisplaying cached
        // parcels.
        Dashboard.getInstance().getUserProperty().getParcelsList().clear();
        // Page 1 makes the response handler rebuild the adapter rather than insert into the old
        // one.
        Dashboard.getInstance().mParcelPageNo = 1;
        getParcelList();
    }

    /**
     * Shows cached parcels without a request; a null or empty list triggers a load of the current
     * page.
     */
    private void getParcelList() {
        if (Dashboard.getInstance().getUserProperty().getParcelsList() != null &&
                Dashboard.getInstance().getUserProperty().getParcelsList().size() > 0) {
            setAdapter();
        } else {
            getParcelListOnline();
        }
    }

    private void getParcelListOnline() {
        HashMap<String, String> inputMap = new HashMap<>();

        inputMap.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
        inputMap.put("PageNumber", String.valueOf(Dashboard.getInstance().mParcelPageNo));

        Call<ResponseBody> getParcelListCall = ApiClient.getClient(getContext()).create(ApiInterface.class).getParcelList(inputMap);

        new RetrofitUtil(getActivity()).post(getParcelListCall, true, getResources().getString(R.string.getting_parcel_list) + "...",
                (success, message, data) -> {
                    // The spinner is stopped on both success and failure, but only if it was
                    // running.
                    if (mSwipeRefresh.isRefreshing()) mSwipeRefresh.setRefreshing(false);
                    if (success) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<UserParcel>>() {
                        }.getType();

                        // Taken before the append: with 10 parcels lastIndex is 9, so the new
                        // items are announced from position 10.
                        int lastIndex = Dashboard.getInstance().getUserProperty().getParcelsList().size() - 1;
                        ArrayList<UserParcel> parcels = gson.fromJson(data.toString(), type);

                        if (parcels != null && parcels.size() > 0) {
                            Dashboard.getInstance().getUserProperty().getParcelsList().addAll(parcels);
                            mLayoutNoRecordFound.setVisibility(View.GONE);
                            mRecyclerParcelList.setVisibility(View.VISIBLE);
                            // The page number still names the page just loaded here, so only page
                            // 1 builds a fresh adapter.
                            if (Dashboard.getInstance().mParcelPageNo > 1) {
                                mAdapter.notifyItemRangeInserted(lastIndex + 1, parcels.size());
                            } else {
                                setAdapter();
                            }
                            // Advances only after a non-empty page, so an empty response leaves
                            // the same page to be requested next time.
                            Dashboard.getInstance().mParcelPageNo++;
                        } else {
                            // An empty first page means there are no parcels at all, so the
                            // empty-state view replaces the list; an empty later page leaves the
                            // list as it is.
                            if (Dashboard.getInstance().mParcelPageNo == 1) {
                                mLayoutNoRecordFound.setVisibility(View.VISIBLE);
                                mRecyclerParcelList.setVisibility(View.GONE);
                            }
                        }
                    } else if (getContext() != null) {
                        // A fragment no longer attached shows no toast.
                        ((BaseActivity) getContext()).showToast(message, Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * With a page size of 20, 40 parcels give remainder 0 and load the next page, while 35 mean
     * the last page was short, so nothing is fetched.
     */
    private void setAdapter() {
        mAdapter = new BaseAdapter<UserParcel, ParcelListHolder>(R.layout.item_parcel,
                ParcelListHolder.class, (eventType, position, data) -> {
            if (eventType.equalsIgnoreCase("event_type_fetch_more_parcels")) {
                if (Dashboard.getInstance().getUserProperty().getParcelsList().size()
                        % Dashboard.getInstance().getUserProperty().getPageSize() == 0)
                    getParcelListOnline();
            }
        });
        mAdapter.setData(Dashboard.getInstance().getUserProperty().getParcelsList());

        mRecyclerParcelList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerParcelList.setAdapter(mAdapter);
    }
}
