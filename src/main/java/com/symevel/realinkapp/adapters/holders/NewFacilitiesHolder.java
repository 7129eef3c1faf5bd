/*
 * Fills a facility row with its name, an image loaded by Glide with a placeholder, today's opening
 * hours and a button whose label depends on the booking type. bindData sets the text and image
 * first. It then either calls setTimmings, which looks up today's weekday in the facility's hour
 * list, or hides the "today" views. The button opens BookFacilityActivity with the facility
 * whatever its label, and tapping the image opens FullImageActivity with a one-element list
 * holding the image URL.
 */
package com.symevel.realinkapp.adapters.holders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.activities.BookFacilityActivity;
import com.symevel.realinkapp.activities.FullImageActivity;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.FacilityType;
import com.symevel.realinkapp.model.FacilityTypeOperationHourList;
import com.symevel.realinkapp.utils.UtilMethods;

import java.util.ArrayList;

public class NewFacilitiesHolder extends BaseItemHolder<FacilityType> {

    public NewFacilitiesHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(FacilityType object, int position, int totalItem,
                         RecyclerCallBack callBack) {
        super.bindData(object, position, totalItem, callBack);
        mTvTitle.setText(object.getName());

        Glide.with(itemView.getContext())
                .load(object.getImage())
                .placeholder(R.drawable.placeholder_no_image)
                .into(mImgThumb);
        // Today's hours are filled only when the list is non-empty. Otherwise both "today" views
        // are hidden, so a reused row shows no hours of the facility bound before.
        if(object.getFacilityTypeOperationHourList() != null
                && object.getFacilityTypeOperationHourList().size() > 0)
            setTimmings(object);
        else {
            mTvTodayTime.setVisibility(View.GONE);
            mTvTextToday.setVisibility(View.GONE);
        }
        // getBookingTypeKey() must not be null. Only "none" (any case) gets the "view" label and
        // every other key gets "book now", yet both open the same booking screen.
        if(object.getBookingTypeKey().equalsIgnoreCase("none"))
            mBtnBookNow.setText(itemView.getContext().getResources().getString(R.string.view));
        else
            mBtnBookNow.setText(itemView.getContext().getResources().getString(R.string.book_now));
        mBtnBookNow.setOnClickListener(view ->
                BookFacilityActivity.start(itemView.getContext(), object));
        mImgThumb.setOnClickListener(view -> {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(object.getImage());
            FullImageActivity.start(itemView.getContext(), imageUrls);
        });
    }

    @BindView(R.id.tvFacilityTitleItemNewFacility)
    TextView mTvTitle;
    @BindView(R.id.imgThumbItemNewFacitlity)
    ImageView mImgThumb;
    @BindView(R.id.tvTodayTimeItemNewFacility)
    TextView mTvTodayTime;
    @BindView(R.id.btnBookNowItemNewFacility)
    Button mBtnBookNow;
    @BindView(R.id.tvtodayTextNewFacilityBooking)
    TextView mTvTextToday;

    /**
     * Makes both "today" views visible, then scans the hour list for an entry whose day, parsed as
     * an int, equals the weekday number from UtilMethods. That entry's open and close times are
     * formatted and joined as open + " - " + close. If no entry matches, the time view shows the
     * "close" string instead. Each day checked must parse as an integer, or Integer.parseInt
     * throws NumberFormatException.
     */
    private void setTimmings(FacilityType object){
        mTvTodayTime.setVisibility(View.VISIBLE);
        mTvTextToday.setVisibility(View.VISIBLE);
        int day = new UtilMethods(itemView.getContext()).getWeekdayInNumber();
        // tempClose stays true until a day matches, and the break keeps the first match when
        // several entries share a day.
        boolean tempClose = true;
        for(int i = 0; i < object.getFacilityTypeOperationHourList().size(); i++){
            if (day == Integer.parseInt(object.getFacilityTypeOperationHourList().get(i).getDay())) {
                FacilityTypeOperationHourList hourList = object.getFacilityTypeOperationHourList().get(i);
                tempClose = false;
                String openTime = new UtilMethods(itemView.getContext()).getFormattedTime(hourList.getTimeOpen());
                String closeTime = new UtilMethods(itemView.getContext()).getFormattedTime(hourList.getTimeClose());
                mTvTodayTime.setText(openTime + " - " + closeTime);
                break;
            }
        }
        if (tempClose)
            mTvTodayTime.setText(itemView.getContext().getResources().getString(R.string.close));
    }
}
