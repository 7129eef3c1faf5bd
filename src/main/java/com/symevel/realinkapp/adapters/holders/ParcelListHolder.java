/*
 * Shows one UserParcel as a list row with its delivery type, its code, a collected or docked
 * status with the matching date, and an optional photo. Binding the last row also sends
 * "event_type_fetch_more_parcels" to the callback, which tells it that the end of the list has
 * been reached. Tapping the photo opens FullImageActivity with a one-element list holding its URL.
 */
package com.symevel.realinkapp.adapters.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.activities.FullImageActivity;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.UserParcel;

import java.util.ArrayList;

public class ParcelListHolder extends BaseItemHolder<UserParcel> {
    public ParcelListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(UserParcel object, int position, int totalItem,
                         RecyclerCallBack callBack) {
        super.bindData(object, position, totalItem, callBack);
        // With totalItem 10, the event fires when position 9 binds, and it fires again each time
        // that row is bound anew.
        if (position == totalItem - 1)
            callBack.onEventOccur("event_type_fetch_more_parcels", position, object);
        mTvTitle.setText(object.getParcelDeliverTypeName());
        mTvParcelNo.setText(object.getCode());
        mTvParcelStatus.setAllCaps(true);
        if (object.isCollected()) {
            mTvParcelStatus.setText(itemView.getContext().getResources().getString(R.string.collected));
            mTvParcelDate.setText(object.getCollectOn());
        } else {
            mTvParcelStatus.setText(itemView.getContext().getResources().getString(R.string.docked));
            mTvParcelDate.setText(object.getDockedOn());
        }
        // A null or empty image makes the thumbnail GONE, so it cannot be tapped, although the
        // click listener below is still set.
        if (object.getImage() != null && !TextUtils.isEmpty(object.getImage())) {
            mImgParcelThumb.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(object.getImage())
                    .into(mImgParcelThumb);
        } else {
            mImgParcelThumb.setVisibility(View.GONE);
        }
        mImgParcelThumb.setOnClickListener(view -> {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(object.getImage());
            FullImageActivity.start(itemView.getContext(), imageUrls);
        });
    }

    @BindView(R.id.tvTitleItemParcel)
    TextView mTvTitle;
    @BindView(R.id.tvParcelStatusItemParcel)
    TextView mTvParcelStatus;
    @BindView(R.id.tvParcelNoItemParcel)
    TextView mTvParcelNo;
    @BindView(R.id.tvParcelDateItemParcel)
    TextView mTvParcelDate;
    @BindView(R.id.imgParcelImageItemParcel)
    ImageView mImgParcelThumb;
}
