/*
 * Shows the current property's directory categories in a list, reading them from the list cached
 * on the Dashboard singleton's user property and asking the server only when that cache is null or
 * empty. onViewCreated wires the swipe-to-refresh control and then either builds the adapter from
 * the cache or starts the request. The request callback stores a non-empty reply in the cache and
 * builds the adapter from that cached list. A pull-to-refresh empties the cached list first, so
 * the same request path runs again. Every later step reads view fields that are filled only in
 * onCreateView, so that method must run before the others.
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
import com.symevel.realinkapp.adapters.BaseAdapter;
import com.symevel.realinkapp.adapters.holders.DirectoryCategoryHolder;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.DirectoryCategory;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;
import com.symevel.realinkapp.utils.CustomSwipeRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Implements the refresh listener so that the swipe gesture on the bound layout calls onRefresh.
 */
public class DirectoryListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerDirectoryCategoryList)
    RecyclerView mRecyclerDirectoryList;
    @BindView(R.id.layoutNoRecordFound)
    LinearLayout mLayoutNoRecordFound;
    @BindView(R.id.swipeRefreshDirectoryList)
    CustomSwipeRefreshLayout mSwipeRefresh;

    /**
     * Null until setAdapter first runs, which is why onRefresh checks it before notifying.
     * setAdapter replaces it with a new instance on each call rather than reusing it.
     */
    private BaseAdapter<DirectoryCategory, DirectoryCategoryHolder> mAdapter;

    /**
     * Attaches an empty argument bundle, because the fragment reads no arguments.
     */
    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        Fragment fragment = new DirectoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_directory_list, container, false);
        // Fills the @BindView fields from the inflated view. They stay null before this call, and
        // every later method relies on them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSwipeRefreshLayout();
        // The cached list decides the path: a null list and an empty list both lead to a request,
        // and any other list is shown at once with no request. For example, after a first load
        // returns 5 categories, opening the fragment again shows those 5 from the cache.
        if (null != Dashboard.getInstance().getUserProperty().getDirectoryCategoriesList()) {
            if (Dashboard.getInstance().getUserProperty().getDirectoryCategoriesList().size() > 0) {
                setAdapter();
            } else {
                getDirectoryCategories();
            }
        } else {
            getDirectoryCategories();
        }
    }

    private void setSwipeRefreshLayout() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        // The indicator starts off. Only onRefresh turns it on, and the request callback turns it
        // off.
        mSwipeRefresh.setRefreshing(false);
        // Names the two views that the request callback swaps between, the no-record layout and
        // the list, so either one can be the visible child when the user pulls.
        mSwipeRefresh.setSwipeableChildren(R.id.layoutNoRecordFound, R.id.recyclerDirectoryCategoryList);
    }

    @Override
    public void onRefresh() {
        // Drops recycled row views and redraws before the cached list is emptied below, so no
        // holder stays bound to the old rows.
        mRecyclerDirectoryList.getRecycledViewPool().clear();
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        mSwipeRefresh.setRefreshing(true);
        // Clearing the shared list also affects later visits. onViewCreated treats an empty list
        // like a missing one, so the next open fetches again even if this request fails.
        Dashboard.getInstance().getUserProperty().getDirectoryCategoriesList().clear();
        getDirectoryCategories();
    }

    /**
     * Sends the property's partner GUID to the directory endpoint through RetrofitUtil, together
     * with a loading message string. The callback receives a success flag, a message and the
     * response body.
     */
    private void getDirectoryCategories() {
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());

        Call<ResponseBody> call = ApiClient.getClient(getContext()).create(ApiInterface.class).getPropertyDirectory(requestData);
        new RetrofitUtil(getContext()).post(call, true, getResources().getString(R.string.getting_directories),
                (success, msg, res) -> {
                    // Stops the refresh indicator on every outcome, so a failed or empty reply
                    // does not leave it spinning.
                    if (null != mSwipeRefresh && mSwipeRefresh.isRefreshing()) {
                        mSwipeRefresh.setRefreshing(false);
                    }
                    if (success) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic element type at
                        // runtime, so Gson builds DirectoryCategory objects instead of generic
                        // maps.
                        Type recordsType = new TypeToken<ArrayList<DirectoryCategory>>() {
                        }.getType();
                        // The reply is written back to JSON text and parsed as a list. A JSON null
                        // reply gives a null list, which falls into the empty branch below.
                        ArrayList<DirectoryCategory> directoryCategoryList = gson.fromJson(res.toString(),
                                recordsType);
                        // Only a non-empty result is cached. An empty or null result leaves the
                        // cache alone and swaps the list for the no-record layout. A failure
                        // shows the message through the host, which must be a BaseActivity.
                        if (null != directoryCategoryList && directoryCategoryList.size() > 0) {
                            Dashboard.getInstance().getUserProperty().setDirectoryCategoriesList(directoryCategoryList);
                            // Both visibilities are set again because an earlier empty reply may
                            // have hidden the list and shown the no-record layout.
                            mLayoutNoRecordFound.setVisibility(View.GONE);
                            mRecyclerDirectoryList.setVisibility(View.VISIBLE);
                            setAdapter();
                        } else {
                            mLayoutNoRecordFound.setVisibility(View.VISIBLE);
                            mRecyclerDirectoryList.setVisibility(View.GONE);
                        }
                    } else if (getContext() != null) {
                        ((BaseActivity) getContext()).showToast(msg, Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Always reads the data from the Dashboard cache, so callers must store the list there first.
     * Each call makes a new adapter whose item-action callback does nothing, which means row taps
     * have no effect here. It also sets a fresh LinearLayoutManager.
     */
    private void setAdapter() {
        mAdapter = new BaseAdapter<>(R.layout.item_directory_category, DirectoryCategoryHolder.class,
                (action, position, o) -> {
                });
        mAdapter.setData(Dashboard.getInstance().getUserProperty().getDirectoryCategoriesList());
        mRecyclerDirectoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerDirectoryList.setAdapter(mAdapter);
    }

}
