/*
 * Runs the sign-in screen, where each step starts from the callback of the one before. A submit
 * click checks the fields, fetches a Firebase Cloud Messaging token and shows a privacy-policy
 * dialog; only agreeing sends the login request with that token. A successful login stores the
 * user in the User singleton and in preferences, sets the sp_is_user_login flag, then posts
 * agreement to the terms and privacy policy. Only when that also succeeds does it open
 * SplashActivity and finish; a failure stops the chain with a toast or a silent return.
 */
package com.symevel.realinkapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.databases.SharedPref;
import com.symevel.realinkapp.model.User;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;
import com.symevel.realinkapp.utils.DialogUtils;
import com.symevel.realinkapp.utils.UtilMethods;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

/**
 * activity for login screen
 */

public class SignInActivity extends BaseActivity {

    @BindView(R.id.etEmailSignInActivity)
    EditText mEtEmail;

    @BindView(R.id.etPasswordSignInActivity)
    EditText mEtPassword;

    @BindView(R.id.tvSignUpSignInActivity)
    TextView mTvSignUp;

    @BindView(R.id.btnConfirmSignInActivity)
    Button mBtnSubmit;

    @BindView(R.id.tvYearSignIn)
    TextView mTvYear;

    /**
     * The four flags start sign-in as the only screen in a fresh task, so back cannot return to
     * whatever screen called start, and the call also works from a non-activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        // Fills the placeholder in the rights-reserved string with the device's current calendar
        // year.
        mTvYear.setText(getString(R.string.all_rights_reserved, String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
    }

    @OnClick(R.id.tvSignUpSignInActivity)
    public void onClickSignUp() {
        Intent intent = new Intent(this, SignUpActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btnConfirmSignInActivity)
    public void onClickBtnSubmit() {
        if (isAllFieldsFilled()) {
            getFcmToken();
        }
    }

    @OnClick(R.id.tvForgetPasswordSignInActivity)
    public void onClickForgetPassword() {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
    }


    private void getFcmToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    // A failed token request ends the flow with no message, so the submit click
                    // appears to do nothing.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    // Get new Instance ID token
                    String token = task.getResult().getToken();
                    // TextUtils.isEmpty already covers null; an empty token also stops before the
                    // dialog.
                    if (token != null && !TextUtils.isEmpty(token))
                        showPrivacyPolicyDialog(token);
                });
    }


    private void loginUser(String fcmToken) {
        HashMap<String, String> lobjMap = new HashMap<>();
        lobjMap.put("Email", mEtEmail.getText().toString().trim().toLowerCase());
        lobjMap.put("Password", mEtPassword.getText().toString().trim());
        lobjMap.put("AndroidToken", fcmToken);

        Call<ResponseBody> call = ApiClient.getClient(this)
                .create(ApiInterface.class)
                .loginUser(lobjMap);
        // Any exception while parsing or saving the response is only printed, leaving the user on
        // this screen with no message.
        new RetrofitUtil(this).post(call, true, "Signing In.....", (isSuccess, message, response) -> {
            try {
                if (isSuccess) {
                    User lobjUser = new Gson().fromJson(response, User.class);
                    // Set before updateTermAndPrivacy runs, because that method reads the guid
                    // from this singleton.
                    User.setInstance(lobjUser);
                    new UtilMethods(this).saveUserToPref(lobjUser);
                    // With this flag set, SplashActivity treats later launches as signed in and
                    // restores the user from preferences.
                    SharedPref.getInstance(this).setSpBoolean("sp_is_user_login", true);
                    updateTermAndPrivacy();
                } else {
                    showToast(message, Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    private void updateTermAndPrivacy() {
        HashMap<String, String> lobjMap = new HashMap<>();
        lobjMap.put("UserGuid", User.getIntance().getGuid());
        lobjMap.put("isAgreeTermofUse", "true");
        lobjMap.put("isAgreePrivacy", "true");

        Call call = ApiClient.getClient(this)
                .create(ApiInterface.class)
                .updateTermAndPrivacy(lobjMap);
        new RetrofitUtil(this).post(call, true, "", (isSuccess, message, response) -> {
            // If this request fails the user is still stored and flagged as signed in, but stays
            // on this screen with a toast.
            if (isSuccess) {
                takeUserToHome();
            } else {
                showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }


    private void showPrivacyPolicyDialog(String fcmToken) {
        String lStrMessage = getResources().getString(R.string.dialog_privacy_policy_des);
        new DialogUtils(this).showBasicDialog(getResources().getString(R.string.dialog_privacy_policy_title),
                lStrMessage,
                getResources().getString(R.string.agree),
                getResources().getString(R.string.cancel), new DialogUtils.DialogCallBack() {
                    @Override
                    public void onPosBtnClicked(Bundle data) {
                        loginUser(fcmToken);
                    }

                    // Cancel leaves the user on the form; no login request is made.
                    @Override
                    public void onNegBtnClicked(Bundle data) {

                    }
                });
    }


    private void takeUserToHome() {
        // SplashActivity, not MainActivity, comes next: with the login flag set it loads the
        // property, dashboard and fresh profile before moving on.
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }


    private boolean isAllFieldsFilled() {
        // Email is checked first and the password only after a valid email, so a single toast
        // names the first problem.
        if (isEmailValid(mEtEmail.getText().toString().trim())) {
            if (!TextUtils.isEmpty(mEtPassword.getText().toString().trim()))
                return true;
            else
                showToast(getResources().getString(R.string.error_et_password), Toast.LENGTH_SHORT);
        } else {
            showToast(getResources().getString(R.string.error_et_email), Toast.LENGTH_SHORT);
        }

        return false;
    }
}
