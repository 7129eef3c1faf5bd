package com.symevel.realinkapp.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

public class ForgotPasswordActivity extends BaseActivity {

  @BindView(R.id.imgIcArrowGoBackForgotPassActivity)
  ImageView mImgGoBack;

  @BindView(R.id.etEmailForgotPassActivity)
  EditText mEtEmail;

  @BindView(R.id.btnResetForgotPasswordActivity)
  Button mBtnResetPass;

  @BindView(R.id.tvYearForgotPasswordActivity)
  TextView mTvYear;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forgot_password);
    ButterKnife.bind(this);
    // The year is read from the device clock once at creation, so it does not change while the
    // screen stays open.
    mTvYear.setText(getString(R.string.all_rights_reserved, String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
  }


  @OnClick(R.id.imgIcArrowGoBackForgotPassActivity)
  public void onClickGoBack(){
    onBackPressed();
  }

  @OnClick(R.id.btnResetForgotPasswordActivity)
  public void onClickResetPass() {

    // The address is trimmed and lower-cased here and again when the request is built, so
    // validation and the request see the same value. Nothing further happens when the check fails.
    if(isEmailValid(mEtEmail.getText().toString().trim().toLowerCase())){
      resetPassword();
    }
  }


  private void resetPassword(){

    HashMap<String, String> params = new HashMap<>();
    params.put("Email", mEtEmail.getText().toString().trim().toLowerCase());

    Call<ResponseBody> call = ApiClient.getClient(this).create(ApiInterface.class).forgotPassword(params);
    // The callback receives a success flag, a message and the response data; this screen ignores
    // the data.
    new RetrofitUtil(this).post(call, true, "", (isSuccess, msg, data) -> {
      if (isSuccess){
        showToast(getResources().getString(R.string.email_sent_for_reset_password), Toast.LENGTH_LONG);
        // Closing the screen after the toast returns the user to the screen that opened it.
        onBackPressed();
      } else {
        showToast(msg, Toast.LENGTH_SHORT);
      }
    });
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }
}
