/*
 * Fills one day of operating hours: the day name from UtilMethods, and a single open–close line
 * with both times formatted by UtilMethods. Each bind rebuilds the timing container from scratch.
 */
package com.symevel.realinkapp.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.FacilityTypeOperationHourList;
import com.symevel.realinkapp.utils.UtilMethods;

public class DaysTimingHolder extends BaseItemHolder<FacilityTypeOperationHourList> {
    @BindView(R.id.tvDayOfWeekItemDayTiming)
    TextView mTvDayOfWeek;

    @BindView(R.id.layoutMultipleTimingContainerDayTiming)
    LinearLayout mLayoutMultipleContainer;

    public DaysTimingHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(FacilityTypeOperationHourList dataModel, int position, int listSize, RecyclerCallBack _callBack) {
        super.bindData(dataModel, position, listSize, _callBack);
        // UtilMethods takes the whole model to produce the day label, so the label depends only on
        // what that method reads from it.
        mTvDayOfWeek.setText(new UtilMethods(itemView.getContext()).getDayOfWeekString(dataModel));
        // Each bind clears the container and adds the day's one timing line.
        mLayoutMultipleContainer.removeAllViews();
        // The timing TextView is created in code, not inflated, so it uses default text styling
        // and the container's default layout params.
        TextView tvTiming = new TextView(itemView.getContext());
        // A new UtilMethods is created for each formatting call, each with the item view's
        // context, and the two times are joined as "open - close".
        tvTiming.setText(new UtilMethods(itemView.getContext()).getFormattedTime(dataModel.getTimeOpen()) + " - " + new UtilMethods(itemView.getContext()).getFormattedTime(dataModel.getTimeClose()));
        mLayoutMultipleContainer.addView(tvTiming);
    }
}
