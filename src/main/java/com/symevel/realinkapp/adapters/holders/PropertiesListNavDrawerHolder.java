/*
 * Shows one UserProperty in the navigation drawer with its name, a block-level-unit line with the
 * role, and a radio button that is checked when this is the property held by
 * Dashboard.getInstance(). Checking the radio, or tapping a row whose radio is unchecked, opens a
 * confirmation dialog through setDefaultProperty. Only the dialog's positive button sends
 * "set_default_property" with the position and property to the callback, and cancelling leaves the
 * radio unchecked.
 */
package com.symevel.realinkapp.adapters.holders;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.UserProperty;
import com.symevel.realinkapp.utils.DialogUtils;

public class PropertiesListNavDrawerHolder extends BaseItemHolder<UserProperty> {
    public PropertiesListNavDrawerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(UserProperty object, int position, int totalItem, RecyclerCallBack callBack) {
        super.bindData(object, position, totalItem, callBack);
        mTvPropertyAddress.setVisibility(View.GONE);
        mTvUserName.setText(object.getName());
        // For example, block "A", level "3", unit "12" and role "Owner" give "A-3-12 (Owner)".
        mTvUnit.setText(object.getBlockName() + "-" + object.getLevelName() + "-" + object.getUnitName() + " (" + object.getRole() + ")");

        mRbSelectedProperty.setVisibility(View.VISIBLE);
        // The previous bind's listener is removed first, so setting the check below opens no
        // dialog for the property bound before.
        mRbSelectedProperty.setOnCheckedChangeListener(null);
        // The item's guid must not be null and Dashboard must hold a user property. Case is
        // ignored when matching the current property.
        if (object.getUserPartnerPorpertyGuid()
                .equalsIgnoreCase(Dashboard.getInstance().getUserProperty()
                        .getUserPartnerPorpertyGuid())) {
            mRbSelectedProperty.setChecked(true);
        } else
            mRbSelectedProperty.setChecked(false);

        mRbSelectedProperty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The radio is unchecked at once, so it stays off while the dialog is open. That
                // nested setChecked(false) calls this listener again with false, which does
                // nothing.
                if(isChecked) {
                    mRbSelectedProperty.setChecked(false);
                    setDefaultProperty(object, position, callBack);
                }
            }
        });

        itemView.setOnClickListener(v -> {
            // Taps on the row whose radio is checked are ignored, so choosing the current property
            // opens no dialog.
            if (!mRbSelectedProperty.isChecked())
               setDefaultProperty(object, position, callBack);
        });
    }

    /**
     * Shows a dialog with no title, the switch-property question, and switch and cancel buttons.
     * Only the switch button notifies the callback.
     */
    private void setDefaultProperty(UserProperty object, int position,
                                    RecyclerCallBack callBack) {
        new DialogUtils(itemView.getContext()).showBasicDialog("",
                itemView.getContext().getResources().getString(R.string.sure_switch_property),
                itemView.getContext().getResources().getString(R.string.txt_switch),
                itemView.getContext().getResources().getString(R.string.cancel),
                new DialogUtils.DialogCallBack() {
                    @Override
                    public void onPosBtnClicked(Bundle data) {
                        callBack.onEventOccur("set_default_property", position, object);
                    }

                    @Override
                    public void onNegBtnClicked(Bundle data) {
                        mRbSelectedProperty.setChecked(false);
                    }
                });
    }

    @BindView(R.id.tvUserNameItemInfoNavDrawer)
    TextView mTvUserName;
    @BindView(R.id.tvPropertyAddressItemInfoNavDrawer)
    TextView mTvPropertyAddress;
    @BindView(R.id.tvUnitNoItemInfoNavDrawer)
    TextView mTvUnit;
    @BindView(R.id.rbSelectPropertyItemInfoDrawer)
    RadioButton mRbSelectedProperty;
}
