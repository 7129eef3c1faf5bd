/*
 * Shows one property row and lets it be either picked or deleted, depending on whether the hosting
 * PropertiesActivity's mCvProperties view is visible. Both actions go to the RecyclerCallBack with
 * the row's position and its UserProperty. The constructor fills the view fields through
 * ButterKnife, and bindData then writes the name, address and unit label and attaches the
 * listeners.
 */
package com.symevel.realinkapp.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.activities.PropertiesActivity;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.UserProperty;

public class PropertyListHolder extends BaseItemHolder<UserProperty> {

    @BindView(R.id.tvPropertyTitleItemRegisteredProperty)
    TextView mTvPropertyTitle;

    @BindView(R.id.tvUnitNoItemRegisteredProperty)
    TextView mTvUnitNo;

    @BindView(R.id.tvUnitAddressItemRegisteredProperty)
    TextView mTvUnitAddress;

    @BindView(R.id.imgIcCrossItemRegisteredProperty)
    ImageView mImgIcDelete;

    public PropertyListHolder(View itemView) {
        super(itemView);
        // bindData relies on the four view fields filled here.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final UserProperty data, final int position, int noOfItems, final RecyclerCallBack callback) {
        super.bindData(data, position, noOfItems, callback);

        // All three text views are set visible on every bind, so the row shows them whatever
        // visibility the recycled view last held.
        mTvPropertyTitle.setVisibility(View.VISIBLE);
        mTvUnitAddress.setVisibility(View.VISIBLE);
        mTvUnitNo.setVisibility(View.VISIBLE);

        mTvPropertyTitle.setText(data.getName());
        mTvUnitAddress.setText(data.getAddress());
        // For block A, level 3, unit 12 and role Owner the label reads A-3-12 (Owner); a null part
        // prints as null.
        mTvUnitNo.setText(data.getBlockName() + "-" + data.getLevelName() + "-" + data.getUnitName() + " (" + data.getRole() + ")");

        // The cast requires the item's context to be a PropertiesActivity. While its mCvProperties
        // is visible the delete icon is hidden, and otherwise it is shown.
        if (((PropertiesActivity) itemView.getContext()).mCvProperties.getVisibility() == View.VISIBLE) {
            mImgIcDelete.setVisibility(View.GONE);
        } else {
            mImgIcDelete.setVisibility(View.VISIBLE);
        }

        mImgIcDelete.setOnClickListener(view -> removeProperty(data, position, callback));

        // Visibility is checked at click time, not at bind time, so a tap sends the add event only
        // while mCvProperties is visible and otherwise does nothing.
        itemView.setOnClickListener(view -> {
            if (((PropertiesActivity) itemView.getContext()).mCvProperties.getVisibility() == View.VISIBLE)
                callback.onEventOccur("event_type_add_property", position, data);
        });
    }

    /**
     * Delete and add use the same callback and differ only by the event name.
     */
    private void removeProperty(UserProperty data, int position, RecyclerCallBack callback) {
        callback.onEventOccur("event_type_delete", position, data);
    }
}
