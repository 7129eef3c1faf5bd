/*
 * Shows one scrolling home feed built from the shared Dashboard singleton: an outstanding bill
 * (only when something is due), then polls, parcels and user notifications, in that order. When
 * the view is created, the feed is built from whatever Dashboard already holds, with no request. A
 * swipe-to-refresh reloads the dashboard from the server, replaces the singleton and rebuilds the
 * adapter. HomeAdapter reports taps and scrolling as string event types, which switch the main
 * pager, fetch the next notification page, open a file in a browser or show images full screen.
 * The notification page number lives in Dashboard, and a refresh resets it to 1 before reloading.
 */
package com.symevel.realinkapp.fragments;

import android.content.Intent;
import android.net.Uri;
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
import com.symevel.realinkapp.activities.FullImageActivity;
import com.symevel.realinkapp.activities.MainActivity;
import com.symevel.realinkapp.adapters.HomeAdapter;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.FileListNotif;
import com.symevel.realinkapp.model.User;
import com.symevel.realinkapp.model.UserNotification;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by ButterKnife.bind in onCreateView; these view fields are null until then.
     */
    @BindView(R.id.recyclerHomeFragment)
    RecyclerView mRecyclerHome;
    @BindView(R.id.swipeRefreshHome)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layoutNoRecordFound)
    LinearLayout mLayoutNoRecordFound;

    /**
     * Replaced by each setAdapter call; onRefresh and the notification paging callback act on
     * whichever instance is current.
     */
    private HomeAdapter mHomeAdapter;
    /**
     * Mixed-type list behind the adapter, so item positions follow the concatenation order built
     * in setAdapter; paging appends new notifications at its end.
     */
    private ArrayList<Object> mHomeComboList;


    public HomeFragment() {
    }

    /**
     * The arguments bundle stays empty; the fragment reads all its data from the Dashboard and
     * User singletons.
     */
    public static Fragment newInstance() {
        Bundle bundle = new Bundle();

        Fragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before onViewCreated uses the bound views.
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the feed from Dashboard's current contents without a network call; only a refresh
        // fetches fresh data.
        setAdapter();

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Drops cached row views before the feed is replaced.
        mRecyclerHome.getRecycledViewPool().clear();
        if (mHomeAdapter != null)
            mHomeAdapter.notifyDataSetChanged();
        // Resets notification paging so the first later fetch-more request asks for page 2 of the
        // freshly loaded dashboard.
        Dashboard.getInstance().setNotifPageNo(1);
        getDashboardData();
    }

    private void getDashboardData() {
        HashMap<String, String> inputMap = new HashMap<>();
        inputMap.put("UserGuid", User.getIntance().getGuid());
        inputMap.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
        Call<ResponseBody> call = ApiClient.getClient(getContext()).create(ApiInterface.class).getDashboard(inputMap);

        new RetrofitUtil(getContext()).post(call, false, "", (success, message, data) -> {
            // The spinner is stopped whatever the outcome.
            mSwipeRefreshLayout.setRefreshing(false);
            if (success) {
                // Replaces the whole Dashboard singleton with the parsed response; anything
                // reading Dashboard.getInstance() afterwards sees the new object.
                Dashboard.setInstance(new Gson().fromJson(data.toString(), Dashboard.class));
                setAdapter();
            } else if (getContext() != null) {
                // A fragment no longer attached shows no toast.
                ((BaseActivity) getContext()).showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Rebuilds the feed and a new adapter from Dashboard. For example, a due amount of 0, 2 polls,
     * 1 parcel and 3 notifications give 6 items with no bill row, and the first notification sits
     * at index 3. An empty feed shows the no-record layout instead of the list.
     */
    private void setAdapter() {

        mHomeComboList = new ArrayList<>();
        if (Dashboard.getInstance().getUserBill()!=null && Dashboard.getInstance().getUserBill().getTotalDueAmount() > 0)
            mHomeComboList.add(Dashboard.getInstance().getUserBill());
        mHomeComboList.addAll(Dashboard.getInstance().getPollsList());
        mHomeComboList.addAll(Dashboard.getInstance().getParcelsList());
        mHomeComboList.addAll(Dashboard.getInstance().getUserNotificationsList());

        if (mHomeComboList!=null && mHomeComboList.size()>0){
            mLayoutNoRecordFound.setVisibility(View.GONE);
            mRecyclerHome.setVisibility(View.VISIBLE);
        }
        else {
            mLayoutNoRecordFound.setVisibility(View.VISIBLE);
            mRecyclerHome.setVisibility(View.GONE);
        }

        // Event types are compared ignoring case, and unmatched types do nothing. The pay-bill
        // event moves MainActivity's pager to page 1, so this handler expects a MainActivity host.
        mHomeAdapter = new HomeAdapter(getContext(), mHomeComboList, (eventType, position, data) -> {
            if(eventType.equalsIgnoreCase("event_pay_bill")) {
                ((MainActivity) getContext()).mViewPager.setCurrentItem(1);
            } else if (eventType.equalsIgnoreCase("event_type_fetch_more_notifications")) {
                checkCanGetNotification(position);
            } else if (eventType.equalsIgnoreCase("event_type_open_even_browser")) {
                openFileInBrowser((FileListNotif) data);
            } else if (eventType.equalsIgnoreCase("event_open_full_image")) {
                openFullImage((UserNotification) data);
            }
        });
        mRecyclerHome.setAdapter(mHomeAdapter);
        mRecyclerHome.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Collects, in order, only the URLs of files whose type is "image" (case-insensitive) and
     * passes them to FullImageActivity; other attachments are skipped, so the list can be empty.
     */
    private void openFullImage(UserNotification data) {
        ArrayList<String> filesUrl = new ArrayList<>();
        for (FileListNotif file : data.getFileListNotifs()) {
            if (file.getType().equalsIgnoreCase("image"))
                filesUrl.add(file.getUrl());
        }
        FullImageActivity.start(getContext(), filesUrl);
    }

    /**
     * Any exception from parsing the URL or starting the view intent, such as no app able to
     * handle the URI, is printed and swallowed.
     */
    private void openFileInBrowser(FileListNotif data) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(data.getUrl()));
            startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a page size of 10, 20 loaded notifications leave remainder 0 and trigger a request,
     * while 23 leave 3, meaning the last page came back short, so nothing is requested.
     */
    private void checkCanGetNotification(int position) {
        // Only request another page when the loaded pages are all full
        if (Dashboard.getInstance().getUserNotificationsList().size()
                % Dashboard.getInstance().getUserProperty().getPageSize() == 0)
            getMoreNotifications(position);
    }

    private void getMoreNotifications(int position) {
        HashMap<String, String> inputMap = new HashMap<>();

        inputMap.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
        // Asks for the page after the last one loaded: after a refresh notifPageNo is 1, so this
        // sends 2.
        inputMap.put("PageNumber", String.valueOf(Dashboard.getInstance().getNotifPageNo() + 1));

        Call<ResponseBody> call = ApiClient.getClient(getContext()).create(ApiInterface.class)
                .getNotifListByPage(inputMap);
        new RetrofitUtil(getContext()).post(call, true, "getting...",
                new RetrofitUtil.RetroResponse() {
                    @Override
                    public void invoke(boolean success, String message, JsonElement data) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<UserNotification>>() {
                        }.getType();
                        ArrayList<UserNotification> notifList;
                        notifList = gson.fromJson(data.toString(), listType);
                        // New items go into both the Dashboard list and the feed list, keeping
                        // them in step, and the page counter advances only after the append.
                        Dashboard.getInstance().getUserNotificationsList().addAll(notifList);
                        mHomeComboList.addAll(notifList);
                        Dashboard.getInstance().setNotifPageNo(Dashboard.getInstance().getNotifPageNo() + 1);
                        // The insert starts at the old end of the feed: with 8 items and 5 new,
                        // the size becomes 13 and positions 8 to 12 are announced.
                        mHomeAdapter.notifyItemRangeInserted(mHomeComboList.size() - notifList.size(), notifList.size());
                    }
                });
    }
}
