/*
 * Shows a directory contact's name and number, and the call button opens the phone dialer with
 * that number. bindData reads the contact number both for display and, when tapped, for dialing,
 * so both use the same string.
 */
package com.symevel.realinkapp.adapters.holders;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.PropertyDirectory;

public class DirectoryListHolder extends BaseItemHolder<PropertyDirectory> {
    @BindView(R.id.tvContactNameItemDirectoryDetail)
    TextView mTvName;

    @BindView(R.id.tvContactPhoneItemDirectoryDetail)
    TextView mTvPhone;

    @BindView(R.id.btnCallItemDirectoryDetail)
    Button mBtnCall;

    public DirectoryListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(PropertyDirectory dataModel, int position, int listSize, RecyclerCallBack _callBack) {
        super.bindData(dataModel, position, listSize, _callBack);
        mTvName.setText(dataModel.getName());
        mTvPhone.setText(dataModel.getContactNo());
        // The listener captures this bind's model, so a recycled row dials the number of the
        // contact it currently shows.
        mBtnCall.setOnClickListener(view -> {
            openDialer(dataModel.getContactNo());
        });
    }

    /**
     * Builds a dial intent for the given number and starts it from the item view's context.
     */
    private void openDialer(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended to "tel:" as it is, with no formatting or checks.
        intent.setData(Uri.parse("tel:" + phoneNumber));
        itemView.getContext().startActivity(intent);
    }
}
