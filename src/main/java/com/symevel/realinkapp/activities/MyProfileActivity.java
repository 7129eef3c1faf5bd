/*
 * Shows the signed-in user's name, email and phone, read from the User singleton, and lets the
 * user change their password. The screen opens read-only: setDefaults hides the password section,
 * the save and cancel buttons and the supporting text, and it shows the edit icon. Tapping the
 * icon runs setViewEditable, which reverses those visibilities. Save runs isInputValid on the
 * three password fields and, only when they pass, sends them with the user's guid to
 * updateUserPassword through RetrofitUtil. On success the form collapses back to its defaults, and
 * on failure the server's message is shown.
 */
package com.symevel.realinkapp.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.model.User;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;

import java.util.HashMap;

import retrofit2.Call;

public class MyProfileActivity extends BaseActivity {

    @BindView(R.id.toolbarCustomToolbar)
    Toolbar mToolbar;

    @BindView(R.id.tvNameMyProfile)
    TextView mTvName;

    @BindView(R.id.tvEmailMyProfile)
    TextView mTvEmail;

    @BindView(R.id.tvPhoneMyProfile)
    TextView mTvPhone;

    @BindView(R.id.etOldPasswordMyProfile)
    EditText mEtOldPassword;

    @BindView(R.id.etNewPasswordMyProfile)
    EditText mEtNewPassword;

    @BindView(R.id.etConfirmNewPasswordMyProfile)
    EditText mEtConfirmNewPassword;

    @BindView(R.id.imgIcEditMyProfile)
    ImageView mImgIcEdit;

    @BindView(R.id.btnSaveMyProfile)
    Button mBtnSave;

    @BindView(R.id.btnCancelMyProfile)
    Button mBtnCancel;

    @BindView(R.id.rbHiddenPasswordMyProfile)
    RadioButton mRbHiddenPassword;

    @BindView(R.id.tvSupportingTextMyProfile)
    TextView mTvSupportingText;

    @BindView(R.id.layoutPasswordSectionMyProfile)
    LinearLayout mLayoutPasswordSection;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        // Must follow setContentView, because binding looks views up in the inflated layout. It
        // must also come before setDefaults and setData, which use the bound views.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called just
        // before with the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.PROFILE));
        // setDefaults runs before setData, so the screen opens collapsed and only the profile text
        // is filled in.
        setDefaults();
        setData();
    }

    @OnClick(R.id.btnSaveMyProfile)
    public void onClickBtnSave() {
        // The request is sent only when validation passes. isInputValid shows its own toast when
        // it fails, so nothing more is needed here.
        if (isInputValid())
            updateUserData();
    }


    @OnClick(R.id.btnCancelMyProfile)
    public void onClickBtnCancel() {
        // Cancel only restores the visibilities. The typed passwords stay in the fields and appear
        // again when the form is reopened.
        setDefaults();
    }

    private boolean isInputValid() {
        // Each field is trimmed and then checked with the one-argument isInputValid. If any of the
        // three fails, the user sees a single generic toast that does not say which field was
        // wrong.
        if (isInputValid(mEtOldPassword.getText().toString().trim())
                && isInputValid(mEtNewPassword.getText().toString().trim())
                && isInputValid(mEtConfirmNewPassword.getText().toString().trim())) {
            // The match compares the untrimmed text, so "abc " and "abc" count as different even
            // though both passed the trimmed check.
            if (mEtNewPassword.getText().toString().equals(mEtConfirmNewPassword.getText().toString())) {
                return true;
            } else {
                showToast(getResources().getString(R.string.new_and_confirm_password_not_matched), Toast.LENGTH_LONG);
                return false;
            }

        } else {
            showToast(getResources().getString(R.string.error_et_password_enter_atleast), Toast.LENGTH_SHORT);
            return false;
        }
    }

    @OnClick(R.id.rbHiddenPasswordMyProfile)
    public void onClickRbHidden() {

    }

    @OnClick(R.id.imgIcEditMyProfile)
    public void onClickImgIcEdit() {
        setViewEditable();
    }

    private void setViewEditable() {
        // Mirrors setDefaults with every visibility flipped, except the hidden-password radio
        // button, which stays GONE in both states.
        mLayoutPasswordSection.setVisibility(View.VISIBLE);
        mBtnSave.setVisibility(View.VISIBLE);
        mBtnCancel.setVisibility(View.VISIBLE);
        mTvSupportingText.setVisibility(View.VISIBLE);
        mRbHiddenPassword.setVisibility(View.GONE);
        mImgIcEdit.setVisibility(View.GONE);
    }

    private void updateUserData() {
        HashMap<String, String> map = new HashMap<>();
        // The map keys are the request's field names. The passwords are sent untrimmed, exactly as
        // typed.
        map.put("UserGuid", User.getIntance().getGuid());
        map.put("Password", mEtOldPassword.getText().toString());
        map.put("NewPassword", mEtNewPassword.getText().toString());
        map.put("ConfirmPassword", mEtConfirmNewPassword.getText().toString());
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.updateUserPassword(map);
        // The callback receives only isSuccess, the server message and the body, and the body is
        // not used.
        new RetrofitUtil(this).post(call, true, getResources().getString(R.string.updating), new RetrofitUtil.RetroResponse() {
            @Override
            public void invoke(boolean isSuccess, String message, JsonElement responseBody) {
                if (isSuccess) {
                    showToast(getResources().getString(R.string.updated), Toast.LENGTH_SHORT);
                    // On success the form collapses back to read-only. The fields are not cleared,
                    // the same as with cancel.
                    setDefaults();
                } else {
                    showToast(message, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void setData() {
        mTvName.setText(User.getIntance().getName());
        mTvEmail.setText(User.getIntance().getEmail());
        mTvPhone.setText(User.getIntance().getContactNo());
    }

    private void setDefaults() {
        mLayoutPasswordSection.setVisibility(View.GONE);
        mBtnSave.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mTvSupportingText.setVisibility(View.GONE);
        mRbHiddenPassword.setVisibility(View.GONE);
        mImgIcEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through the same back handling as the system back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
