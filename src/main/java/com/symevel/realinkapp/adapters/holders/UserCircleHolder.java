/*
 * Shows one circle member's name with role, contact number and email. When the cross icon is
 * tapped, it sends a delete event to the RecyclerCallBack with the row's position and its
 * UserCircle.
 */
package com.symevel.realinkapp.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.UserCircle;

public class UserCircleHolder extends BaseItemHolder<UserCircle> {

    @BindView(R.id.tvContactNameItemMyCircle)
    TextView mTvName;

    @BindView(R.id.tvContactNoItemMyCircle)
    TextView mTvContactNo;

    @BindView(R.id.imgIcCrossItemCircle)
    ImageView mImgIcDelete;

    @BindView(R.id.tvEmailItemMyCircle)
    TextView mTvEmail;

    public UserCircleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final UserCircle data, final int position, int noOfItems, final RecyclerCallBack callback) {
        super.bindData(data, position, noOfItems, callback);

        // A name X with role Y shows as X (Y); a null part prints as null.
        mTvName.setText(data.getName() + " (" + data.getRole() + ")");
        mTvContactNo.setText(data.getContactNo());
        mTvEmail.setText(data.getEmail());

        // The listener captures this bind's data and position and replaces the listener from any
        // earlier bind of the recycled row.
        mImgIcDelete.setOnClickListener(view -> {
            deleteContact(data, position, callback);
        });
    }

    private void deleteContact(UserCircle data, int position, RecyclerCallBack callback) {
        callback.onEventOccur("event_type_delete", position, data);
    }
}
