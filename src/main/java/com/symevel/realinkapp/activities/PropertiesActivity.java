/*
 * Lets the user find properties on the server and link them to their account, and view or unlink
 * the properties already linked. Two tabs share one screen: the search tab shows the search card
 * and a results list, and the registered tab shows the shared User properties list. Rows in both
 * lists report back through onEventOccur. A confirmed add or remove posts to the server and then
 * updates the shared list and the adapters. Pull to refresh works only on the registered tab,
 * where it reloads the list from the server. Removing the last property, or the dashboard's active
 * one, restarts from SplashActivity.
 */
package com.symevel.realinkapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.adapters.BaseAdapter;
import com.symevel.realinkapp.adapters.holders.PropertyListHolder;
import com.symevel.realinkapp.databases.SharedPref;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.User;
import com.symevel.realinkapp.model.UserProperty;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;
import com.symevel.realinkapp.utils.CustomSwipeRefreshLayout;
import com.symevel.realinkapp.utils.DialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class PropertiesActivity extends BaseActivity implements RecyclerCallBack, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tvNewProperties)
    TextView mTvNewProperties;

    @BindView(R.id.tvRegisteredProperties)
    TextView mTvRegisteredProperties;

    @BindView(R.id.recyclerPropertyListProperties)
    RecyclerView mRecyclerPropertyList;

    /**
     * Adapter for the registered tab; it stays null until onClickRegistered or a successful reload
     * builds it, and each build replaces the previous one.
     */
    private BaseAdapter<UserProperty, PropertyListHolder> mRegisterAdapter;

    @BindView(R.id.etSearchProperties)
    EditText mEtSearch;

    @BindView(R.id.cvProperties)
    public CardView mCvProperties;

    @BindView(R.id.toolbarCustomToolbar)
    Toolbar mToolbarCustom;

    @BindView(R.id.imgIcSearchPropertiesList)
    ImageView mImgIcSearch;

    @BindView(R.id.recyclerSearchPropertyListProperties)
    RecyclerView mRecyclerSearch;

    @BindView(R.id.swipeRefreshProperties)
    CustomSwipeRefreshLayout mSwipeRefresh;

    /**
     * Adapter for the search tab; onCreate builds it through onClickNew, so it exists before any
     * row event can arrive.
     */
    private BaseAdapter<UserProperty, PropertyListHolder> mSearchListAdapter;

    /**
     * Backing list of the search adapter; addProperty removes entries from it after a successful
     * add.
     */
    private ArrayList<UserProperty> mUserProperties;

    /**
     * Opens the screen with no extras; everything it shows comes from the shared User and
     * Dashboard state or from the server.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PropertiesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_properties);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbarCustom);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.PROPERTY));

        // Opening on the search tab builds an empty search adapter and turns swipe refresh off
        // before the refresh listener is even attached.
        onClickNew();
        // The keyboard's search action runs the same validation and request as the search icon;
        // returning true consumes the action, and other actions fall through to default handling.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onClickIcSearch();
                return true;
            }
            return false;
        });
        // Runs after onClickNew and does not re-enable the layout, so refresh stays off until the
        // registered tab is chosen.
        setSwipeRefreshLayout();

    }

    private void setSwipeRefreshLayout() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setSwipeableChildren(R.id.recyclerPropertyListProperties, R.id.recyclerSearchPropertyListProperties);
    }

    @Override
    public void onRefresh() {
        // Drops cached row views and redraws before the shared list is emptied, so stale rows do
        // not linger while the reload is in flight.
        mRecyclerPropertyList.getRecycledViewPool().clear();
        if (mRegisterAdapter != null) {
            mRegisterAdapter.notifyDataSetChanged();
        }
        mSwipeRefresh.setRefreshing(true);
        // The spinner started just above is stopped only in getUserProperties' response callback,
        // on success and on failure alike.
        User.getIntance().getPropertiesList().clear();
        getUserProperties();
    }


    // get registered properties list
    private void getUserProperties() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The reload is keyed only by the current user's guid.
        hashMap.put("UserGuid", User.getIntance().getGuid());

        Call<ResponseBody> call = ApiClient.getClient(this).create(ApiInterface.class).getUserProperties(hashMap);
        new RetrofitUtil(this).post(call, true, "", (isSuccess, message, response) -> {
            // Stops the pull-to-refresh spinner before checking the outcome, so a failed reload
            // does not leave it spinning.
            if (mSwipeRefresh.isRefreshing()) {
                mSwipeRefresh.setRefreshing(false);
            }
            if (isSuccess) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic ArrayList<UserProperty> type
                // for Gson, which a plain class literal would erase.
                Type listType = new TypeToken<ArrayList<UserProperty>>() {
                }.getType();
                // The response is read as a JSON array; Gson builds an ArrayList for this declared
                // type, which makes the cast on the next line hold.
                List<UserProperty> propertyList = gson.fromJson(response.toString(), listType);
                User.getIntance().setPropertiesList((ArrayList<UserProperty>) propertyList);
                // Rebuilds the registered adapter around the list just stored, replacing any
                // adapter the refresh had notified.
                setRegisteredAdapter();

            } else {
                showToast(message, Toast.LENGTH_SHORT);
            }
        });

    }


    // on search button clicked
    @OnClick(R.id.imgIcSearchPropertiesList)
    public void onClickIcSearch() {
        // Empty or whitespace-only text shows a toast and sends no request.
        if (isInputValid()) {
            getSearchPropertiesList();

        }
    }

    // API for search property list
    private void getSearchPropertiesList() {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("UserGuid", User.getIntance().getGuid());
        // Trimmed here just as in isInputValid, so "  villa " is both validated and sent as
        // "villa".
        hashMap.put("SearchString", mEtSearch.getText().toString().trim());

        Call<ResponseBody> call = ApiClient.getClient(this).create(ApiInterface.class).getSearchPropertyList(hashMap);
        new RetrofitUtil(this).post(call, true, "", (isSuccess, message, response) -> {
            if (isSuccess) {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<UserProperty>>() {
                }.getType();
                List<UserProperty> propertyList = gson.fromJson(response.toString(), listType);
                // Each search with results fills a fresh list, so results are replaced, not
                // appended. An empty result only shows a toast, and the rows from the earlier
                // search stay on screen with the list they came from.
                if (propertyList.size() == 0) {
                    showToast(getResources().getString(R.string.no_property_found), Toast.LENGTH_SHORT);
                } else {
                    mUserProperties = new ArrayList<UserProperty>();
                    mUserProperties.addAll(propertyList);
                    setSearchListAdapter();

                }

            } else {
                showToast(message, Toast.LENGTH_SHORT);
            }
        });

    }

    // add property
    private void addProperty(UserProperty userProperty, int index) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("UserGuid", User.getIntance().getGuid());
        // The server identifies the property by its partner property guid, paired with the user's
        // guid.
        hashMap.put("UserPartnerPropertyGuid", userProperty.getUserPartnerPorpertyGuid());

        Call<ResponseBody> call = ApiClient.getClient(this).create(ApiInterface.class).addProperty(hashMap);
        new RetrofitUtil(this).post(call, true, getResources().getString(R.string.adding) + "...", (isSuccess, message, response) -> {
            if (isSuccess) {
                showToast(getResources().getString(R.string.added), Toast.LENGTH_SHORT);
                // The local list is appended instead of refetched, so the registered tab shows the
                // new property without a reload.
                User.getIntance().getPropertiesList().add(userProperty);
                // the registered list adapter exists only once that tab has been shown
                if (mRegisterAdapter != null) {
                    mRegisterAdapter.setData(User.getIntance().getPropertiesList());
                    mRegisterAdapter.notifyDataSetChanged();
                }

                // Removes the row by object but animates at index, so index must be the row's
                // position in mUserProperties, as passed with the add event.
                mUserProperties.remove(userProperty);
                mSearchListAdapter.notifyItemRemoved(index);


            } else {
                showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    // validation
    private boolean isInputValid() {
        // Trims first, so input of only spaces counts as empty for isInputNotEmpty.
        if (!isInputNotEmpty(mEtSearch.getText().toString().trim())) {
            showToast(getResources().getString(R.string.please_enter_property_name), Toast.LENGTH_SHORT);
            return false;
        }

        return true;
    }


    @Override
    public void onEventOccur(String event, int position, Object object) {

        // Event names are compared ignoring case; any event other than these two is ignored. In
        // both branches the row's position and object are captured and used only if the positive
        // button is pressed, and cancel does nothing.
        if (event.equalsIgnoreCase("event_type_delete")) {
            // dialog for remove confirmation
            new DialogUtils(this).showBasicDialog("",
                    getResources().getString(R.string.delete_property_confirmation),
                    getResources().getString(R.string.delete),
                    getResources().getString(R.string.cancel),
                    new DialogUtils.DialogCallBack() {
                        @Override
                        public void onPosBtnClicked(Bundle bundle) {
                            // The row object is cast to UserProperty; both adapters are built with
                            // UserProperty data.
                            UserProperty userProperty = (UserProperty) object;
                            removeProperty(userProperty, position);
                        }

                        @Override
                        public void onNegBtnClicked(Bundle bundle) {

                        }
                    });


        } else if (event.equalsIgnoreCase("event_type_add_property")) {
            // dialog for add confirmation
            new DialogUtils(this).showBasicDialog("",
                    getResources().getString(R.string.add_property_confirmation),
                    getResources().getString(R.string.add),
                    getResources().getString(R.string.cancel),
                    new DialogUtils.DialogCallBack() {
                        @Override
                        public void onPosBtnClicked(Bundle bundle) {
                            UserProperty userProperty = (UserProperty) object;
                            // The position is the row's index in the search list, which
                            // addProperty uses to animate its removal.
                            addProperty(userProperty, position);
                        }

                        @Override
                        public void onNegBtnClicked(Bundle bundle) {

                        }
                    });

        }

    }

    // remove a property from user property list
    private void removeProperty(UserProperty userProperty, int index) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("UserGuid", User.getIntance().getGuid());
        hashMap.put("UserPartnerPropertyGuid", userProperty.getUserPartnerPorpertyGuid());

        Call<ResponseBody> call = ApiClient.getClient(this).create(ApiInterface.class).removeProperty(hashMap);
        new RetrofitUtil(this).post(call, true, getResources().getString(R.string.removing), (isSuccess, message, response) -> {
            if (isSuccess) {
                // Removed from the shared list by equality with the row's object before deciding
                // what to show next.
                User.getIntance().getPropertiesList().remove(userProperty);
                // No properties left: all shared preferences are cleared, and the app restarts at
                // the splash screen, finishing this screen.
                if (User.getIntance().getPropertiesList().size() == 0) {
                    SharedPref.getInstance(this).clearAll();
                    startActivity(new Intent(PropertiesActivity.this, SplashActivity.class));
                    finish();
                } else {
                    // if properties remain but the removed one is the dashboard's active property, restart from the splash activity
                    if (userProperty.getUserPartnerPorpertyGuid().equalsIgnoreCase(Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid())) {
                        startActivity(new Intent(PropertiesActivity.this, SplashActivity.class));
                        finish();
                    } else {
                        // The data is reset on the existing adapter and only the removed row is
                        // animated out, keeping the scroll position.
                        mRegisterAdapter.setData(User.getIntance().getPropertiesList());
                        mRegisterAdapter.notifyItemRemoved(index);

                    }

                }
            } else {
                showToast(message, Toast.LENGTH_SHORT);
            }

        });
    }

    // set register property list adapter
    private void setRegisteredAdapter() {
        // Each call creates a new layout manager and adapter over the shared User list, so every
        // tab switch shows that list as it stands then.
        mRecyclerPropertyList.setLayoutManager(new LinearLayoutManager(this));
        // Both tabs use the same row layout and holder and send their events to onEventOccur.
        mRegisterAdapter = new BaseAdapter<>(R.layout.item_registered_property, PropertyListHolder.class, this::onEventOccur);
        mRegisterAdapter.setData(User.getIntance().getPropertiesList());
        mRecyclerPropertyList.setAdapter(mRegisterAdapter);
    }

    // set search property list adapter
    private void setSearchListAdapter() {
        mRecyclerSearch.setLayoutManager(new LinearLayoutManager(this));
        // Reads mUserProperties, which onClickNew or a search must set beforehand; onClickNew
        // makes sure it is non-null.
        mSearchListAdapter = new BaseAdapter<>(R.layout.item_registered_property, PropertyListHolder.class, this::onEventOccur);
        mSearchListAdapter.setData(mUserProperties);
        mRecyclerSearch.setAdapter(mSearchListAdapter);
    }

    @OnClick(R.id.tvNewProperties)
    public void onClickNew() {
        // Only the search tab shows the card holding the search box.
        mCvProperties.setVisibility(View.VISIBLE);
        mRecyclerPropertyList.setVisibility(View.GONE);
        mRecyclerSearch.setVisibility(View.VISIBLE);
        mTvNewProperties.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        mTvRegisteredProperties.setBackgroundColor(getResources().getColor(R.color.colorAccentLight));
        mTvNewProperties.setTextColor(getResources().getColor(R.color.textColorLight));
        mTvRegisteredProperties.setTextColor(getResources().getColor(R.color.colorLightWhite));

        // Both branches rebuild the adapter; earlier results are kept when present, and otherwise
        // an empty list gives the adapter non-null data.
        if (mUserProperties != null && mUserProperties.size() > 0) {
            setSearchListAdapter();
        } else {
            mUserProperties = new ArrayList<>();
            setSearchListAdapter();
        }
        // Refresh is off on the search tab, because onRefresh reloads only the registered list.
        mSwipeRefresh.setEnabled(false);

    }

    @OnClick(R.id.tvRegisteredProperties)
    public void onClickRegistered() {
        mCvProperties.setVisibility(View.GONE);
        mRecyclerPropertyList.setVisibility(View.VISIBLE);
        mRecyclerSearch.setVisibility(View.GONE);
        mTvNewProperties.setBackgroundColor(getResources().getColor(R.color.colorAccentLight));
        mTvRegisteredProperties.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        mTvNewProperties.setTextColor(getResources().getColor(R.color.colorLightWhite));
        mTvRegisteredProperties.setTextColor(getResources().getColor(R.color.textColorLight));
        // Shows the shared list as currently held, with no network call; a fresh copy comes only
        // from pull to refresh.
        setRegisteredAdapter();

        // Refresh is allowed here so the registered list can be reloaded from the server.
        mSwipeRefresh.setEnabled(true);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button and closes this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
