/*
 * Shows one facility passed in the launching intent, with today's opening hours, the weekly
 * timetable and booking notes, and lets the user pick a start and an end and book it. The booking
 * type key decides the flow: "none" hides every booking control, "Day" asks only for dates, and
 * "Hour" opens a time picker after each date picker. Picks are kept as formatted strings in the
 * date and time fields and are joined into "yyyy-MM-dd HH:mm:ss" text when the booking is posted.
 * The server reply decides whether the screen confirms, offers payment through PaymentActivity or
 * shows a status message, and a parsed reply clears the cached booked-facilities list.
 */
package com.symevel.realinkapp.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.adapters.BaseAdapter;
import com.symevel.realinkapp.adapters.holders.DaysTimingHolder;
import com.symevel.realinkapp.app.GlideApp;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.FacilityHistory;
import com.symevel.realinkapp.model.FacilityType;
import com.symevel.realinkapp.model.FacilityTypeOperationHourList;
import com.symevel.realinkapp.model.User;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;
import com.symevel.realinkapp.utils.CustomTimePickerDialog;
import com.symevel.realinkapp.utils.DialogUtils;
import com.symevel.realinkapp.utils.UtilMethods;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;

public class BookFacilityActivity extends BaseActivity {

  public static final String TAG = BookFacilityActivity.class.getSimpleName();
  /**
   * Intent extra key under which start() stores the facility and onCreate reads it back with
   * getSerializableExtra.
   */
  private static final String ARGS_FACILITY_OBJECT = "args_facility_object";
  /**
   * START_DT and END_DT tag whether a date or time pick belongs to the start or the end; they are
   * compared case-insensitively.
   */
  private static final String START_DT = "start_dt";
  private static final String END_DT = "end_dt";
  /**
   * Time part appended to both dates for "Day" bookings, which never open a time picker.
   */
  private static final String EMPTY_TIME = "00:00:00";
  /**
   * onActivityResult acts only on OK results that carry this request code.
   */
  private static final int REQUEST_CODE_PAYMENT_BOOK_FACILITY = 3;
  @BindView(R.id.toolbarCustomToolbar) Toolbar mToolbar;
  @BindView(R.id.imgThumbBookFacitlity) ImageView mImgFacilityThumb;
  @BindView(R.id.tvFacilityTitleBookFacitlity) TextView mTvFacilityTitle;
  @BindView(R.id.tvTodayTimeBookFacitlity) TextView mTvTodayTime;
  @BindView(R.id.btnBookNowBookFacility) Button mBtnBookNow;
  @BindView(R.id.recyclerDaysTimingBookFacility) RecyclerView mRecyclerDaysTimings;
  @BindView(R.id.layoutDateSelectionBookFacility) LinearLayout mLayoutTimeDateSelector;
  @BindView(R.id.tvTodayTextBookFacility) TextView mTvTodayText;
  @BindView(R.id.tvLabelStartDateTimeBookFacility) TextView mTvStartLabel;
  @BindView(R.id.tvLabelEndDateTimeBookFacility) TextView mTvEndLabel;
  @BindView(R.id.layoutStartDateTimeBookFacility) RelativeLayout mLayoutStartDateTime;
  @BindView(R.id.layoutEndDateTimeBookFacility) RelativeLayout mLayoutEndDateTime;
  @BindView(R.id.tvStartDateTimeBookFacility) TextView mTvStartDateTime;
  @BindView(R.id.tvEndDateTimeBookdFacility) TextView mTvEndDateTime;
  @BindView(R.id.layoutNotesBookFacility) LinearLayout mLayoutNotes;
  private FacilityType mFacility;
  private BaseAdapter<FacilityTypeOperationHourList, DaysTimingHolder>
      mAdapter;
  /**
   * Starts true and is cleared by setData only when an operation-hour entry matches today's
   * weekday, so a facility with no entry for today counts as closed and the book button refuses.
   */
  private boolean isClosedToday = true;
  /**
   * Dates hold "yyyy-MM-dd" from getFormattedDate and times hold "HH:mm:ss" from getFormattedTime;
   * an empty string means not picked yet, which isAllInputValid checks.
   */
  private String mStartDate = "";
  private String mEndDate = "";
  private String mStarTime = "";
  private String mEndTime = "";

  /**
   * Caller-side entry point; onCreate casts the extra back to FacilityType.
   */
  public static void start(Context context, FacilityType facilitySelected) {
    Intent intent = new Intent(context, BookFacilityActivity.class);
    intent.putExtra(ARGS_FACILITY_OBJECT, facilitySelected);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_book_facility);
    ButterKnife.bind(this);
    setSupportActionBar(mToolbar);
    getSupportActionBar().setTitle(getResources().getString(R.string.FACILITY));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Both a missing extra and a null value end in failureFinish.
    if (getIntent() != null && getIntent().hasExtra(ARGS_FACILITY_OBJECT)) {
      mFacility = (FacilityType) getIntent().getSerializableExtra(ARGS_FACILITY_OBJECT);
      if (mFacility == null) {
        failureFinish();
      }
    } else {
      failureFinish();
    }

    // Without a facility the screen is already leaving, so nothing is shown.
    if (mFacility != null) setData();
  }

  /**
   * Shows a retry toast and leaves through onBackPressed; onCreate keeps running after this
   * returns, which is why setData is guarded by a null check.
   */
  private void failureFinish() {
    showToast(getResources().getString(R.string.something_happened_please_try_again),
        Toast.LENGTH_LONG);
    onBackPressed();
  }

  private void setData() {
    GlideApp.with(this)
        .load(mFacility.getImage())
        .placeholder(R.drawable.placeholder_no_image)
        .into(mImgFacilityThumb);

    mTvFacilityTitle.setText(mFacility.getName());

    // Today's weekday number is compared with each entry's day string parsed as an int; the first
    // match wins and its open and close times show as "open - close".
    int weekday = new UtilMethods(this).getWeekdayInNumber();
    for (int i = 0; i < mFacility.getFacilityTypeOperationHourList().size(); i++) {
      if (weekday == Integer.parseInt(mFacility.getFacilityTypeOperationHourList()
          .get(i)
          .getDay())){
        FacilityTypeOperationHourList currentDayTiming = mFacility.getFacilityTypeOperationHourList()
            .get(i);
        String time1 = new UtilMethods(this).getFormattedTime(currentDayTiming.getTimeOpen());
        String time2 = new UtilMethods(this).getFormattedTime(currentDayTiming.getTimeClose());
        mTvTodayTime.setText(time1 + " - " + time2);
        isClosedToday = false;
        break;
      }
    }

    if (isClosedToday) {
      mTvTodayTime.setText(getResources().getString(R.string.close));
    }

    // The booking type key is compared case-insensitively here and in every other branch; "none"
    // hides the pickers, the book button and today's hours.
    if (mFacility.getBookingTypeKey()
        .equalsIgnoreCase("none")) {
      mLayoutTimeDateSelector.setVisibility(View.GONE);
      mBtnBookNow.setVisibility(View.GONE);
      mTvTodayTime.setVisibility(View.GONE);
      mTvTodayText.setVisibility(View.GONE);
    } else {
      mLayoutTimeDateSelector.setVisibility(View.VISIBLE);
      mBtnBookNow.setVisibility(View.VISIBLE);
      mTvTodayTime.setVisibility(View.VISIBLE);
      mTvTodayText.setVisibility(View.VISIBLE);

      // add notes
      mLayoutNotes.removeAllViews();
      if (mFacility.getAdvanceBookingDays() > 0) {
        TextView tvNote = new TextView(this);
        tvNote.setText(
            getResources().getString(R.string.advance_booking_days_note, mFacility.getAdvanceBookingDays()));
        tvNote.setTextColor(getResources().getColor(R.color.colorDarkRed));
        mLayoutNotes.addView(tvNote);
      }
      if (mFacility.getMaximumDurationPerBooking() > 0) {
        TextView tvNote = new TextView(this);
        tvNote.setText(getResources().getString(R.string.max_duration_booking_note,
            mFacility.getMaximumDurationPerBooking(), mFacility.getBookingTypeName()));
        tvNote.setTextColor(getResources().getColor(R.color.colorDarkRed));
        mLayoutNotes.addView(tvNote);
      }
      if (mFacility.getPricePerDuration() > 0) {
        TextView tvNote = new TextView(this);
        // String.format with the default locale gives two decimals, so 12.5 shows as "12.50", with
        // the locale's decimal separator.
        tvNote.setText(getResources().getString(R.string.price_per,
            String.format("%.2f", mFacility.getPricePerDuration()),
            mFacility.getBookingTypeName()));
        tvNote.setTextColor(getResources().getColor(R.color.colorDarkRed));
        mLayoutNotes.addView(tvNote);
      }
    }
    // The end picker stays disabled until a start date (Day) or start time (Hour) is chosen,
    // because its dialog is seeded from the start values.
    mLayoutEndDateTime.setEnabled(false);
    setAdapterDaysTimeSlot();
  }

  private void setAdapterDaysTimeSlot() {
    // The bind callback does nothing here; the rows are the facility's operation-hour entries,
    // laid out horizontally.
    mAdapter = new BaseAdapter<>(R.layout.item_day_timing, DaysTimingHolder.class, (holder, pos, item) -> {

    });
    mAdapter.setData(mFacility.getFacilityTypeOperationHourList());
    mRecyclerDaysTimings.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    mRecyclerDaysTimings.setAdapter(mAdapter);
  }

  @OnClick(R.id.btnBookNowBookFacility) public void onClickBookNow() {
    // The closed-today check comes first, so even complete input is refused on a closed day.
    if (!isClosedToday) {
      if (isAllInputValid()) {
        addBooking();
      }
    } else {
      showToast("Booking closed for today", Toast.LENGTH_LONG);
    }
  }

  /**
   * "Hour" needs a date and a time at both ends, "Day" needs only the two dates; start is checked
   * before end so the first missing pick is the one prompted. Any other key returns false with no
   * toast.
   */
  private boolean isAllInputValid() {

    if (mFacility.getBookingTypeKey()
        .equalsIgnoreCase("Hour")) {
      if (!TextUtils.isEmpty(mStartDate) && !TextUtils.isEmpty(mStarTime)) {
        if (!TextUtils.isEmpty(mEndDate) && !TextUtils.isEmpty(mEndTime)) {
          return true;
        } else {
          showToast(getResources().getString(R.string.please_select_end_date_time), Toast.LENGTH_SHORT);
        }
      } else {
        showToast(getResources().getString(R.string.please_select_start_date_time), Toast.LENGTH_SHORT);
      }
    } else if (mFacility.getBookingTypeKey()
        .equalsIgnoreCase("Day")) {
      if (!TextUtils.isEmpty(mStartDate)) {
        if (!TextUtils.isEmpty(mEndDate)) {
          return true;
        } else {
          showToast(getResources().getString(R.string.please_select_end_date), Toast.LENGTH_SHORT);
        }
      } else {
        showToast(getResources().getString(R.string.please_select_start_date), Toast.LENGTH_SHORT);
      }
    }

    return false;
  }

  /**
   * Posts the user, property and facility GUIDs with the joined start and end strings;
   * RetrofitUtil shows the submitting text while the call runs.
   */
  private void addBooking() {
    HashMap<String, String> params = new HashMap<>();
    params.put("UserGuid", User.getIntance().getGuid());
    params.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty()
        .getUserPartnerPorpertyGuid());
    params.put("FacilityTypeGuid", mFacility.getGuid());
    params.put("BookingDateStart", getStartDateTime());
    params.put("BookingDateEnd", getEndDateTime());

    Call<ResponseBody> call =
        ApiClient.getClient(this).create(ApiInterface.class).addBooking(params);

    new RetrofitUtil(this).post(call, true, getResources().getString(R.string.submitting),
        (success, errorMessage, response) -> {
          if (success) {
            // The response's string form is parsed by Gson into a FacilityHistory.
            FacilityHistory history = new Gson().fromJson(response.toString(), FacilityHistory.class);
            if (history != null) {
              // Paid gives the confirmed dialog; unpaid with facility payment enabled on the
              // property gives the pay-now dialog; otherwise a status dialog. The cached list is
              // cleared in all three cases.
              if (history.isIsPaid()) {
                showBookingStatusDialog(getResources().getString(R.string.booking_confirmed));
              } else if (Dashboard.getInstance()
                  .getUserProperty()
                  .isFacilityPayment()) {
                showPayNowDialog(-1, history);
              } else {
                showBookingStatusDialog(
                    getResources().getString(R.string.proceed_to_make_payment));
              }
              Dashboard.getInstance().getUserProperty().getBookedFacilitiesList().clear();
            }
          } else {
            // On failure the error text is shown and both buttons do nothing, so the screen stays
            // open with its picks for another try.
            new DialogUtils(this).showSingleBtnDialog("", errorMessage,
                getResources().getString(R.string.ok), new DialogUtils.DialogCallBack() {
                  @Override public void onPosBtnClicked(Bundle args) {
                  }

                  @Override public void onNegBtnClicked(Bundle args) {
                  }
                });
          }
        });
  }

  /**
   * Pressing OK goes through checkPaymentStatusAndPerformActions(true), which clears the cached
   * list and finishes the screen.
   */
  private void showBookingStatusDialog(String message) {
    new DialogUtils(this).showSingleBtnDialog("", message,
        getResources().getString(R.string.ok), new DialogUtils.DialogCallBack() {
          @Override public void onPosBtnClicked(Bundle args) {
            checkPaymentStatusAndPerformActions(true);
          }

          @Override public void onNegBtnClicked(Bundle args) {
          }
        });
  }

  /**
   * Yes opens PaymentActivity with the booking's payment URL and the payment request code, so its
   * result returns to onActivityResult; No leaves the screen.
   */
  private void showPayNowDialog(int menuPos, FacilityHistory history) {
    new DialogUtils(this).showBasicDialog(
        getResources().getString(R.string.confirm_payment),
        getResources().getString(R.string.dialog_msg_confirm_payment),
        getResources().getString(R.string.yes), getResources().getString(R.string.no),
        new DialogUtils.DialogCallBack() {
          @Override public void onPosBtnClicked(Bundle args) {
            PaymentActivity.start(BookFacilityActivity.this, history.getPaymentURL(),
                REQUEST_CODE_PAYMENT_BOOK_FACILITY);
          }

          @Override public void onNegBtnClicked(Bundle args) {
            onBackPressed();
          }
        });
  }

  /**
   * Joins the end date and time, e.g. "Hour" gives date + " 14:30:00" and "Day" gives date + "
   * 00:00:00"; any other key yields an empty string.
   */
  private String getEndDateTime() {
    String dateTime = "";
    if (mFacility.getBookingTypeKey()
        .equalsIgnoreCase("Hour")) {
      dateTime = mEndDate + " " + mEndTime;
    } else if (mFacility.getBookingTypeKey()
        .equalsIgnoreCase("Day")) {
      dateTime = mEndDate + " " + EMPTY_TIME;
    }
    return dateTime;
  }

  /**
   * Mirrors getEndDateTime for the start fields.
   */
  private String getStartDateTime() {
    String dateTime = "";
    if (mFacility.getBookingTypeKey()
        .equalsIgnoreCase("Hour")) {
      dateTime = mStartDate + " " + mStarTime;
    } else if (mFacility.getBookingTypeKey()
        .equalsIgnoreCase("Day")) {
      dateTime = mStartDate + " " + EMPTY_TIME;
    }

    return dateTime;
  }

  /**
   * The start dialog opens on today's date.
   */
  @OnClick(R.id.layoutStartDateTimeBookFacility) public void onClickStartDateTime() {
    Calendar calendar = Calendar.getInstance();
    selectDate(START_DT, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
  }

  @OnClick(R.id.layoutEndDateTimeBookFacility) public void onClickEndDateTime() {
    // The end dialog opens on the start date: year, then the month part minus one to turn it back
    // into the picker's zero-based month, then the day.
    selectDate(END_DT, getStartMonthDay(0), getStartMonthDay(1) - 1, getStartMonthDay(2));
  }

  /**
   * Position 0 reads the hour and 1 the minute of mStarTime; a missing part falls back to 1.
   */
  private int getStartHourMinute(int position) {
    int hourMinute = 1;
    try {
      hourMinute = Integer.parseInt(
          mStarTime.split(":")[position]);
    } catch (IndexOutOfBoundsException e) {
      e.printStackTrace();
    }

    return hourMinute;
  }

  /**
   * Position 0 reads the year, 1 the month and 2 the day of mStartDate; a missing part falls back
   * to 1.
   */
  private int getStartMonthDay(int position) {
    int monthDay = 1;
    try {
      monthDay = Integer.parseInt(mStartDate.split("-")[position]);
    } catch (IndexOutOfBoundsException e) {
      e.printStackTrace();
    }
    return monthDay;
  }

  /**
   * Opens a time picker with 24-hour display requested; a start time also enables the end picker,
   * while an end time is only stored and shown.
   */
  public void selectTime(String dtType, int hour, int minute) {
    TimePickerDialog.OnTimeSetListener timePickerListener =
        new TimePickerDialog.OnTimeSetListener() {
          @Override public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            if (dtType.equalsIgnoreCase(START_DT)) {
              mStarTime = getFormattedTime(String.valueOf(hourOfDay), String.valueOf(minute));
              mTvStartDateTime.setText(mStartDate + " " + mStarTime);
              mLayoutEndDateTime.setEnabled(true);
            } else {
              mEndTime = getFormattedTime(String.valueOf(hourOfDay), String.valueOf(minute));
              mTvEndDateTime.setText(mEndDate + " " + mEndTime);
            }
          }
        };

    TimePickerDialog timePickerDialog =
        new CustomTimePickerDialog(this, timePickerListener, hour, minute, true);

    timePickerDialog.show();
  }

  /**
   * Pads single-digit parts and fixes seconds at zero, so hour 9 and minute 5 give "09:05:00".
   */
  private String getFormattedTime(String hour, String minute) {
    hour = hour.length() == 1 ? "0" + hour : hour;
    minute = minute.length() == 1 ? "0" + minute : minute;
    return hour + ":" + minute + ":" + "00";
  }

  public void selectDate(String dtType, int year, int monthOfYear, int dayOfMonth) {

    DatePickerDialog.OnDateSetListener dateListener = (view, year1, monthOfYear1, dayOfMonth1) -> {

      if (dtType.equalsIgnoreCase(START_DT)) {
        // The picker's month is zero-based, so +1 gives the calendar month; index 2 becomes "03".
        mStartDate = getFormattedDate(year1, (monthOfYear1 + 1), dayOfMonth1);
        mTvStartDateTime.setText(mStartDate);
        if (mFacility.getBookingTypeKey().equalsIgnoreCase("Hour")) {
          Calendar calendar = Calendar.getInstance();
          // For "Hour" the start time picker opens at the current time right after the date, and
          // the end picker is enabled only once that time is set.
          selectTime(dtType, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        } else {
          mLayoutEndDateTime.setEnabled(true);
        }
      }else {
        mEndDate = getFormattedDate(year1, (monthOfYear1+1), dayOfMonth1);
        mTvEndDateTime.setText(mEndDate);
        if (mFacility.getBookingTypeKey().equalsIgnoreCase("Hour")) {
          // The end time picker opens at the chosen start time.
          selectTime(dtType, getStartHourMinute(0), getStartHourMinute(1));
        }
      }
    };

    DatePickerDialog datePickerDialog =
        new DatePickerDialog(this, dateListener, year, monthOfYear, dayOfMonth);
    if (dtType.equalsIgnoreCase(START_DT)){
      // The minimum sits one second before now so today stays selectable; the end's minimum is the
      // start date, so the end can't fall on an earlier day.
      datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    }else {
      // The Calendar keeps the current time of day, so the end's minimum is that clock time on the
      // start date, less one second.
      Calendar calendar = Calendar.getInstance(Locale.getDefault());
      calendar.set(Calendar.YEAR, year);
      calendar.set(Calendar.MONTH, monthOfYear);
      calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
      datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 1000);
    }
    datePickerDialog.show();
  }

  /**
   * Pads month and day below 10, so month 3 and day 12 become "03" and "12".
   */
  private String getFormattedDate(int year, int months, int days) {
    String month = String.valueOf(months);
    String day = String.valueOf(days);
    month = months < 10 ? "0" + String.valueOf(months) : month;
    day = days < 10 ? "0" + String.valueOf(days) : day;
    return year + "-" + month + "-" + day;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK
        && requestCode == REQUEST_CODE_PAYMENT_BOOK_FACILITY) {
      // The "status" extra defaults to false, and either way the screen then finishes.
      boolean isPaid = data.getBooleanExtra("status", false);
      checkPaymentStatusAndPerformActions(isPaid);
    }
  }

  /**
   * Clears the cached booked-facilities list only when paid, but always finishes.
   */
  private void checkPaymentStatusAndPerformActions(boolean isPaid) {
    if (isPaid) {
      Dashboard.getInstance()
          .getUserProperty()
          .getBookedFacilitiesList()
          .clear();
    }
    finish();
  }

  @Override public boolean onSupportNavigateUp() {
    // The up arrow behaves like the back button.
    onBackPressed();
    return super.onSupportNavigateUp();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }
}
