/*
 * Lists the property's polls page by page, storing loaded polls and the next page number in the
 * Dashboard singleton. On view creation it shows polls already held in Dashboard, or else fetches
 * page mPollPageNo. A successful non-empty page is appended to the shared list and the counter
 * advances; page 1 builds the adapter and later pages only announce an insert. Swipe-to-refresh
 * clears the list and restarts at page 1. The context captured in onAttach is what getContext
 * returns for requests, resources and toasts.
 */
package com.symevel.realinkapp.fragments;

import android.content.Context;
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
import com.symevel.realinkapp.adapters.holders.PollListHolder;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.Poll;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class PollsListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerPollsListFragment)
    RecyclerView mRecyclerPollList;
    @BindView(R.id.swipeRefreshPollList)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.layoutNoRecordFound)
    LinearLayout mLayoutNoRecordFound;

    /**
     * Set in onAttach and returned by getContext; nothing here resets it, so it keeps the last
     * attached context.
     */
    private Context mContext;

    private BaseAdapter<Poll, PollListHolder> mAdapter;

    public PollsListFragment() {
    }

    public static Fragment newInstance() {
        Bundle bundle = new Bundle();

        Fragment fragment = new PollsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_polls_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpSwipeRefreshLayout();
        // Cached polls are shown without a request; a null or empty list triggers a load of the
        // current page.
        if (Dashboard.getInstance().getUserProperty().getPollsList() != null &&
                Dashboard.getInstance().getUserProperty().getPollsList().size() > 0) {
            setAdapter();
        } else {
            getPollsList();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public Context getContext() {
        return mContext;
    }

    private void setUpSwipeRefreshLayout() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mRecyclerPollList.getRecycledViewPool().clear();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        mSwipeRefresh.setRefreshing(true);
        // Emptying the shared list and resetting to page 1 makes the response handler rebuild the
        // adapter from scratch.
        Dashboard.getInstance().getUserProperty().getPollsList().clear();
        Dashboard.getInstance().mPollPageNo = 1;
        getPollsList();
    }

    private void getPollsList() {
        HashMap<String, String> inputMap = new HashMap<>();
        inputMap.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
        inputMap.put("PageNumber", String.valueOf(Dashboard.getInstance().mPollPageNo));
        Call<ResponseBody> call = ApiClient.getClient(getContext()).create(ApiInterface.class).getPollList(inputMap);
        new RetrofitUtil(getContext()).post(call, true, getResources().getString(R.string.getting_polls) + "...", (success, message, data) -> {
            // The spinner is stopped on both outcomes, but only if it was running.
            if (mSwipeRefresh.isRefreshing()) mSwipeRefresh.setRefreshing(false);
            if (success) {
                // Taken before the append: with 10 polls lastIndex is 9, so new items are
                // announced from position 10.
                int lastIndex = Dashboard.getInstance().getUserProperty().getPollsList().size() - 1;
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<Poll>>() {
                }.getType();
                ArrayList<Poll> polls = gson.fromJson(data.toString(), listType);

                if (polls != null && polls.size() > 0) {
                    Dashboard.getInstance().getUserProperty().getPollsList().addAll(polls);
                    mLayoutNoRecordFound.setVisibility(View.GONE);
                    mRecyclerPollList.setVisibility(View.VISIBLE);
                    // The counter still names the page just loaded, so only page 1 builds a new
                    // adapter.
                    if (Dashboard.getInstance().mPollPageNo > 1) {
                        mAdapter.notifyItemRangeInserted(lastIndex + 1, polls.size());
                    } else {
                        setAdapter();
                    }
                    // Advances only after a non-empty page, so an empty reply leaves the same page
                    // to be asked for again.
                    Dashboard.getInstance().mPollPageNo++;
                } else {
                    // An empty first page shows the empty-state view; an empty later page leaves
                    // the list visible.
                    if (Dashboard.getInstance().mPollPageNo == 1) {
                        mLayoutNoRecordFound.setVisibility(View.VISIBLE);
                        mRecyclerPollList.setVisibility(View.GONE);
                    }
                }

            } else {
                ((BaseActivity) getContext()).showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    private void setAdapter() {
        mAdapter = new BaseAdapter<Poll, PollListHolder>(R.layout.item_polls_list, PollListHolder.class, (eventType, position, data) -> {
            // With a page size of 10, 30 polls give remainder 0 and fetch the next page, while 27
            // mean the last page was short, so no request is made.
            if (eventType.equalsIgnoreCase("event_type_fetch_more_polls") &&
                    Dashboard.getInstance().getUserProperty().getPollsList().size()
                            % Dashboard.getInstance().getUserProperty().getPageSize() == 0) {
                getPollsList();
            }
        });
        mAdapter.setData(Dashboard.getInstance().getUserProperty().getPollsList());

        mRecyclerPollList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerPollList.setAdapter(mAdapter);
    }
}
