/*
 * Shows two tabs for visitors: a form that registers a visitor with a name, a phone, an optional
 * vehicle number and a visit date, and a history list that is loaded from the server page by page.
 * The history list is held by the User singleton and the next page number by the Dashboard
 * singleton, so both outlive this fragment's view. A refresh clears both and reloads page 1, an
 * adapter event asks for the next page, and a successful registration appends the returned visitor
 * to the loaded list. Views are bound in onCreateView, so every other method needs the view to
 * exist.
 */
package com.symevel.realinkapp.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.symevel.realinkapp.adapters.BaseAdapter;
import com.symevel.realinkapp.adapters.holders.VisitorListHolder;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.User;
import com.symevel.realinkapp.model.Visitor;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;
import com.symevel.realinkapp.utils.CustomSwipeRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Implements OnRefreshListener so that pulling the history list calls onRefresh.
 */
public class VisitorFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.tvNewVisitorFragment) TextView mTvNew;
  @BindView(R.id.tvHistoryVisitorFragment) TextView mTvHistory;
  @BindView(R.id.cvNewViewVisitorFragment) CardView mCvNewVisitory;
  @BindView(R.id.recyclerVisitorFragment) RecyclerView mRecyclerHistory;
  @BindView(R.id.etNameVisitorFragment) EditText mEtVisitorName;
  @BindView(R.id.etVehicleNoVisitorFragment) EditText mEtVehicleNo;
  @BindView(R.id.etPhoneVisitorFragment) EditText mEtPhone;
  @BindView(R.id.etSearchVisitorFragment) EditText mEtSearch;
  @BindView(R.id.layoutSelectDateNewVisitor) RelativeLayout mLayoutSelectDate;
  @BindView(R.id.tvDateNewVisitor) TextView mTvDate;
  @BindView(R.id.cbWithoutVehicleVisitor) CheckBox mCbWithoutVehicle;
  @BindView(R.id.swipeRefreshVisitor) CustomSwipeRefreshLayout mSwipeRefresh;
  @BindView(R.id.layoutNoRecordFound) LinearLayout mLayoutNoRecordFound;

  /**
   * Stays null until setAdapter runs. The page-two-onwards branch of getVisitors calls into it
   * without a null check.
   */
  private BaseAdapter<Visitor, VisitorListHolder> mAdapter;
  /**
   * Holds the picked date as year-month-day. An empty value means no date was chosen, which
   * isInputValid rejects, and resetForm sets it back to empty.
   */
  private String mSelectedDate = "";
  private static final String ARGS_SHOW_LIST = "args_show_list";

  /**
   * Passing true makes onViewCreated switch to the history tab after it has shown the form.
   */
  public static Fragment newInstance(boolean showList) {
    Bundle args = new Bundle();
    args.putBoolean(ARGS_SHOW_LIST, showList);
    Fragment fragment = new VisitorFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_visitor, container, false);
    // Fills the @BindView fields and wires the @OnClick methods through
    // VisitorFragment_ViewBinding.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The form tab is the default, and the history tab is opened afterwards only when the argument
    // asks for it.
    showNew();

    // Ticking the box disables and empties the vehicle field. Unticking re-enables it but leaves
    // it empty.
    mCbWithoutVehicle.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        mEtVehicleNo.setEnabled(false);
        mEtVehicleNo.setText("");
        mEtVehicleNo.setBackground(getResources().getDrawable(R.drawable.bg_rec_grey));
      } else {
        mEtVehicleNo.setEnabled(true);
        mEtVehicleNo.setBackground(getResources().getDrawable(R.drawable.ic_bg_rec_large));
      }
    });
    setSwipeRefreshLayout();
    // A missing bundle or key counts as false, so the fragment stays on the form.
    if (getArguments() != null
        && getArguments().containsKey(ARGS_SHOW_LIST)
        && getArguments().getBoolean(ARGS_SHOW_LIST)) {
      onClickHistory();
    }
  }

  private void setSwipeRefreshLayout() {
    mSwipeRefresh.setOnRefreshListener(this);
    mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
        android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
    mSwipeRefresh.setRefreshing(false);
    mSwipeRefresh.setSwipeableChildren(R.id.recyclerVisitorFragment,
        R.id.scrollviewVisitor, R.id.layoutNoRecordFound);
  }

  /**
   * Resets the page number to 1 and empties the shared list before fetching. That routes the
   * response through the page-1 branch, which builds a fresh adapter instead of inserting rows
   * after stale ones. The spinner is set on here, and the request callback turns it off.
   */
  @Override public void onRefresh() {
    mRecyclerHistory.getRecycledViewPool().clear();
    if (mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
    mSwipeRefresh.setRefreshing(true);
    Dashboard.getInstance().mVisitorPageNo = 1;
    User.getIntance().getVisitorList().clear();
    getVisitors();
  }

  @OnClick(R.id.layoutSelectDateNewVisitor) public void onClickSelectDate() {
    Calendar cal = Calendar.getInstance();
    int year = cal.get(Calendar.YEAR);
    int month = cal.get(Calendar.MONTH);
    int day = cal.get(Calendar.DAY_OF_MONTH);

    // The picker reports months from zero, hence the +1. Picking month index 2 and day 5 gives the
    // text ending in -03-05.
    DatePickerDialog dialog = new DatePickerDialog(getContext(), (view, year1, monthOfYear, dayOfMonth) -> {
      mSelectedDate = getFormattedDate(year1, monthOfYear + 1, dayOfMonth);
      mTvDate.setText(mSelectedDate);
    }, year, month, day);

    // Sets the minimum to one second before now, so today stays selectable and earlier days are
    // blocked.
    dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    dialog.show();
  }

  /**
   * Pads only month and day to two digits; the year is written as given. For example, year Y,
   * month 3 and day 12 give Y-03-12.
   */
  private String getFormattedDate(int year, int month, int dayOfMonth) {
    String strMonth = String.valueOf(month);
    String strDay = String.valueOf(dayOfMonth);
    strMonth = month < 10 ? "0" + String.valueOf(month) : strMonth;
    strDay = dayOfMonth < 10 ? "0" + String.valueOf(dayOfMonth) : strDay;

    return year + "-" + strMonth + "-" + strDay;
  }

  @OnClick(R.id.tvNewVisitorFragment) public void onClickNew() {
    showNew();
  }

  /**
   * Disables the swipe so that pulling on the form starts no refresh, and hides both the list and
   * the empty-state layout.
   */
  private void showNew() {
    mSwipeRefresh.setEnabled(false);
    mCvNewVisitory.setVisibility(View.VISIBLE);
    mRecyclerHistory.setVisibility(View.GONE);
    mTvNew.setBackgroundColor(getResources().getColor(R.color.colorAccent));
    mTvHistory.setBackgroundColor(getResources().getColor(R.color.colorAccentLight));
    mTvNew.setTextColor(getResources().getColor(R.color.textColorLight));
    mTvHistory.setTextColor(getResources().getColor(R.color.colorLightWhite));
    mLayoutNoRecordFound.setVisibility(View.GONE);
  }

  @OnClick(R.id.tvHistoryVisitorFragment) public void onClickHistory() {
    showHistory();
  }

  private void showHistory() {
    mSwipeRefresh.setEnabled(true);
    mCvNewVisitory.setVisibility(View.GONE);
    mRecyclerHistory.setVisibility(View.VISIBLE);
    mTvNew.setBackgroundColor(getResources().getColor(R.color.colorAccentLight));
    mTvHistory.setBackgroundColor(getResources().getColor(R.color.colorAccent));
    mTvNew.setTextColor(getResources().getColor(R.color.colorLightWhite));
    mTvHistory.setTextColor(getResources().getColor(R.color.textColorLight));
    mLayoutNoRecordFound.setVisibility(View.GONE);

    // An empty shared list triggers a fetch. A list that already holds visitors, for example from
    // an earlier visit to this tab, is shown at once without a request.
    if (User.getIntance().getVisitorList() != null && User.getIntance().getVisitorList().size() == 0) {
      getVisitors();
    } else {
      setAdapter();
    }
  }

  /**
   * Requests one page, given by the Dashboard counter, for the current user and property. The
   * callback appends the page to the shared list and then advances the counter.
   */
  private void getVisitors() {
    HashMap<String, String> params = new HashMap<>();
    params.put("UserGuid", User.getIntance().getGuid());
    params.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
    params.put("PageNumber", String.valueOf(Dashboard.getInstance().mVisitorPageNo));

    Call<ResponseBody> call = ApiClient.getClient(getContext()).create(ApiInterface.class).
        getVisitors(params);
    new RetrofitUtil(getContext()).post(call, true,
        getResources().getString(R.string.getting_visitors), (success, message, responseData) -> {

          // Stops the refresh spinner whatever the result.
          if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
          }

          if (success) {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<Visitor>>() {}.getType();
            // Taken before addAll so that it marks where the new rows start. With 20 visitors
            // loaded and 20 returned, lastIndex is 19, and rows 20 to 39 are reported as inserted.
            int lastIndex = User.getIntance().getVisitorList().size() - 1;
            ArrayList<Visitor> visitorList = gson.fromJson(responseData.toString(), listType);

            if (visitorList != null && visitorList.size() > 0) {
              User.getIntance().getVisitorList().addAll(visitorList);
              mLayoutNoRecordFound.setVisibility(View.GONE);
              mRecyclerHistory.setVisibility(View.VISIBLE);

              // Page 1 builds the adapter. Later pages only report the inserted range, which
              // relies on an adapter built by an earlier page.
              if (Dashboard.getInstance().mVisitorPageNo > 1) {
                mAdapter.notifyItemRangeInserted(lastIndex + 1, visitorList.size());
              } else {
                setAdapter();
              }

              // Advances only when visitors came back, so an empty page leaves the counter where
              // it was.
              Dashboard.getInstance().mVisitorPageNo++;
            } else {
              // An empty first page shows the no-record layout. An empty later page leaves the
              // list as it is.
              if (Dashboard.getInstance().mVisitorPageNo == 1) {
                mLayoutNoRecordFound.setVisibility(View.VISIBLE);
                mRecyclerHistory.setVisibility(View.GONE);
              }
            }
          } else if (getContext() != null) {
            // A fragment no longer attached shows no toast.
            ((BaseActivity)getContext()).showToast(message, Toast.LENGTH_SHORT);
          }
        });
  }

  @OnClick(R.id.btnRegisterVisitorFragment) public void onClickRegister() {
    if (isInputValid()) {
      addVisitor();
    }
  }

  /**
   * Posts the form fields with the picked date turned into midnight of that day, the date followed
   * by T00:00:00. On success the returned visitor is added and the form is cleared.
   */
  private void addVisitor() {

    HashMap<String, String> params = new HashMap<>();
    params.put("UserGuid", User.getIntance().getGuid());
    params.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
    params.put("IdentityName", mEtVisitorName.getText().toString().trim());
    params.put("ContactNo", mEtPhone.getText().toString().trim());
    // A visitor without a vehicle is sent with an empty vehicle number, whatever the disabled
    // field holds.
    if (mCbWithoutVehicle.isChecked()) {
      params.put("VehicleNo", "");
    } else {
      params.put("VehicleNo", mEtVehicleNo.getText().toString().trim());
    }
    params.put("PreVisitOn", mSelectedDate + "T" + "00:00:00");

    Call<ResponseBody> call = ApiClient.getClient(getContext()).create(ApiInterface.class).
        addVisitor(params);
    new RetrofitUtil(getContext()).post(call, true,
        getResources().getString(R.string.registering_visitor) + "...", (success, message, response) -> {
          if (success) {
            ((BaseActivity)getContext()).showToast(getResources().getString(R.string.added_successfully), Toast.LENGTH_SHORT);
            Gson gson = new Gson();
            // The new visitor is appended only to a list that is already loaded; an empty list is
            // fetched in full when the history tab opens. Without an adapter yet, opening the
            // history builds one over the list.
            if (User.getIntance().getVisitorList() != null && User.getIntance().getVisitorList().size() > 0) {
              // The response body is parsed as a single Visitor.
              User.getIntance().getVisitorList().add(gson.fromJson(response.toString(), Visitor.class));
              if (mAdapter != null) {
                // Re-setting the adapter makes the list rebind every row, including the appended
                // one.
                mAdapter.setData(User.getIntance().getVisitorList());
                mRecyclerHistory.setAdapter(mAdapter);
              }
            }
            // The form is cleared only on success, so a failed request keeps what was typed.
            resetForm();
          } else if (getContext() != null) {
            ((BaseActivity)getContext()).showToast(message, Toast.LENGTH_SHORT);
          }
        });
  }

  /**
   * Leaves the without-vehicle checkbox as it is, so its state carries over to the next entry.
   */
  private void resetForm() {
    mEtVisitorName.setText("");
    mEtVehicleNo.setText("");
    mEtPhone.setText("");
    mSelectedDate = "";
    mTvDate.setText(getResources().getString(R.string.select_date));
  }

  /**
   * Checks the name, then the date, then the vehicle number unless the checkbox is ticked. The
   * first failure shows its own toast and returns false.
   */
  private boolean isInputValid() {
    if (!((BaseActivity)getContext()).isInputValid(mEtVisitorName.getText().toString().trim())) {
      Toast.makeText(getContext(), getResources().getString(R.string.error_et_name),
          Toast.LENGTH_SHORT).show();
    } else if (TextUtils.isEmpty(mSelectedDate)) {
      Toast.makeText(getContext(), getResources().getString(R.string.error_select_date),
          Toast.LENGTH_SHORT).show();
    } else {
      if (mCbWithoutVehicle.isChecked()) {
        return true;
      } else {
        if (!((BaseActivity)getContext()).isInputValid(mEtVehicleNo.getText().toString().trim())) {
          Toast.makeText(getContext(), getResources().getString(R.string.error_et_vehicle_no),
              Toast.LENGTH_SHORT).show();
        } else {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Builds a new adapter over the shared list each time it is called, along with a new layout
   * manager.
   */
  private void setAdapter() {
    mAdapter = new BaseAdapter<>(R.layout.item_visitor_history, VisitorListHolder.class,
        (eventType, position, item) -> {
          if (eventType.equalsIgnoreCase("event_type_fetch_more_visitors")) {
            // only fetch the next page when the loaded list fills whole pages
            if (User.getIntance().getVisitorList().size() % Dashboard.getInstance().getUserProperty().getPageSize() == 0) {
              getVisitors();
            }
          }
        });
    mAdapter.setData(User.getIntance().getVisitorList());
    mRecyclerHistory.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerHistory.setAdapter(mAdapter);
  }
}
