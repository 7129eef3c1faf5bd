/*
 * Renders one visitor history row: name, vehicle number, status, contact number, check-in and
 * check-out times, and face and identity photos loaded with Glide. Binding the last position also
 * sends a fetch-more event to the RecyclerCallBack, which is how the list asks for further pages.
 * Tapping a shown photo opens FullImageActivity with a one-item list holding that photo's URL.
 */
package com.symevel.realinkapp.adapters.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.activities.FullImageActivity;
import com.symevel.realinkapp.app.GlideApp;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.Visitor;

import java.util.ArrayList;

public class VisitorListHolder extends BaseItemHolder<Visitor> {

    @BindView(R.id.tvVisitorStatusVisitorFragment)
    TextView mTvVisitorStatus;

    @BindView(R.id.tvNameVisitorFragment)
    TextView mTvName;

    @BindView(R.id.tvVehicleNoVisitorFragment)
    TextView mTvVehicleNo;

    @BindView(R.id.tvCheckInDateVisitorFragment)
    TextView mTvCheckIn;

    @BindView(R.id.tvCheckOutDateVisitorFragment)
    TextView mTvCheckOut;

    @BindView(R.id.imgFaceImageItemVisitoryHistory)
    ImageView mImgFaceImage;

    @BindView(R.id.imgIdentityImageItemVisitoryHistory)
    ImageView mImgIdentity;

    @BindView(R.id.tvContactNoItemVisitorHistory)
    TextView mTvContactNo;

    public VisitorListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final Visitor data, final int position, int totalItems, final RecyclerCallBack callback) {
        super.bindData(data, position, totalItems, callback);

        // Reaching the last item asks for the next page of visitors
        if (position == totalItems - 1) {
            callback.onEventOccur("event_type_fetch_more_visitors", position, data);
        }

        mTvName.setText(data.getIdentityName());
        mTvVehicleNo.setText(data.getVehicleNo());
        mTvVisitorStatus.setText(data.getVisitorStatusTypeName());
        mTvContactNo.setText(data.getContactNo());

        // A null check-in time shows as the check-in label followed by ": ---".
        if (data.getCheckInOn() != null)
            mTvCheckIn.setText(itemView.getContext().getResources().getString(R.string.check_in) + ": " + data.getCheckInOn());
        else
            mTvCheckIn.setText(itemView.getContext().getResources().getString(R.string.check_in) + ": ---");

        // The check-out time follows the same rule as check-in.
        if (data.getCheckOutOn() != null)
            mTvCheckOut.setText(itemView.getContext().getResources().getString(R.string.check_out) + ": " + data.getCheckOutOn());
        else
            mTvCheckOut.setText(itemView.getContext().getResources().getString(R.string.check_out) + ": ---");

        // TextUtils.isEmpty is also true for null, so a null or empty URL hides the view and skips
        // the load. The hidden view keeps whatever image it last showed.
        if (data.getFaceImage() != null && !TextUtils.isEmpty(data.getFaceImage())) {
            mImgFaceImage.setVisibility(View.VISIBLE);
            GlideApp.with(itemView.getContext())
                    .load(data.getFaceImage())
                    .into(mImgFaceImage);
        } else {
            mImgFaceImage.setVisibility(View.GONE);
        }

        if (data.getIdentityImage() != null && !TextUtils.isEmpty(data.getIdentityImage())) {
            mImgIdentity.setVisibility(View.VISIBLE);
            GlideApp.with(itemView.getContext())
                    .load(data.getIdentityImage())
                    .into(mImgIdentity);
        } else {
            mImgIdentity.setVisibility(View.GONE);
        }

        // Listeners are attached even to hidden images. A GONE view takes no taps, so they only
        // act when a photo was shown.
        mImgIdentity.setOnClickListener(view -> {
            // The URL is read from data at tap time, and the list always holds exactly one entry.
            ArrayList<String> arrImagesUrl = new ArrayList<>();
            arrImagesUrl.add(data.getIdentityImage());
            FullImageActivity.start(itemView.getContext(), arrImagesUrl);
        });

        mImgFaceImage.setOnClickListener(view -> {
            ArrayList<String> arrImagesUrl = new ArrayList<>();
            arrImagesUrl.add(data.getFaceImage());
            FullImageActivity.start(itemView.getContext(), arrImagesUrl);
        });
    }
}
