/*
 * Shows one emergency contact's name and number. When the cross icon is tapped, it forwards a
 * delete event with the position and data to the RecyclerCallBack. It shares item ids with
 * UserCircleHolder but shows no email and no role.
 */
package com.symevel.realinkapp.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.UserEmergencyContacts;

public class UserContactsHolder extends BaseItemHolder<UserEmergencyContacts> {

    @BindView(R.id.tvContactNameItemMyCircle)
    TextView mTvName;

    @BindView(R.id.tvContactNoItemMyCircle)
    TextView mTvContactNo;

    @BindView(R.id.imgIcCrossItemCircle)
    ImageView mImgIcDelete;

    public UserContactsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final UserEmergencyContacts data, final int position, int noOfItems, final RecyclerCallBack callback) {
        super.bindData(data, position, noOfItems, callback);

        // Both values go to setText unchanged, so no placeholder replaces an absent name or
        // number.
        mTvContactNo.setText(data.getContactNo());
        mTvName.setText(data.getName());

        // The click passes the data and position captured at this bind, replacing the listener
        // from any earlier bind.
        mImgIcDelete.setOnClickListener(view -> {
            deleteContact(data, position, callback);
        });
    }

    private void deleteContact(UserEmergencyContacts data, int position, RecyclerCallBack callback) {
        callback.onEventOccur("event_type_delete", position, data);
    }
}
