/*
 * Runs the registration screen: a register click validates the form and only then posts the new
 * account, whose result the registerUser callback handles. The back arrow and the sign-in link
 * both call onBackPressed, so they leave the same way a system back press does.
 */
package com.symevel.realinkapp.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

/**
 * activity for registration screen
 */
public class SignUpActivity extends BaseActivity {

    @BindView(R.id.etEmailSignUpActivity)
    EditText mEtEmail;

    @BindView(R.id.etPhoneSignUpActivity)
    EditText mEtPhone;

    @BindView(R.id.etPasswordSignUpActivity)
    EditText mEtPassword;

    @BindView(R.id.etConfirmPasswordSignUpActivity)
    EditText mEtConfirmPassword;

    @BindView(R.id.btnRegisterSignUpActivity)
    Button mBtnRegister;

    @BindView(R.id.tvSignInSignUpActivity)
    TextView mTvSignIn;

    @BindView(R.id.imgIcArrowGoBackSignUpActivity)
    ImageView mImgIcArrowBack;

    @BindView(R.id.tvYearSignUp)
    TextView mTvYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        // Puts the current calendar year into the rights-reserved text.
        mTvYear.setText(getString(R.string.all_rights_reserved, String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
    }

    @OnClick(R.id.imgIcArrowGoBackSignUpActivity)
    public void onClickImgIcArrow() {
        onBackPressed();
    }

    @OnClick(R.id.tvSignInSignUpActivity)
    public void onClickTvSignIn() {
        onBackPressed();
    }

    @OnClick(R.id.btnRegisterSignUpActivity)
    public void onClickBtnRegister() {
        // Validation shows its own toast, so a failed check simply sends nothing.
        if (isAllFieldsFilled()) {
            registerUser();
        }
    }

    /**
     * The new user signs in afterwards on SignInActivity, so the email is trimmed and lowercased
     * and the password trimmed as sign-in sends them. On success the screen goes back to sign-in.
     */
    private void registerUser() {
        HashMap<String, String> lobjMap = new HashMap<>();
        lobjMap.put("Email", mEtEmail.getText().toString().trim().toLowerCase());
        // The phone is only trimmed, with no format check beyond being non-empty.
        lobjMap.put("ContactNo", mEtPhone.getText().toString().trim());
        lobjMap.put("Password", mEtPassword.getText().toString().trim());

        Call<ResponseBody> call = ApiClient.getClient(this)
                .create(ApiInterface.class)
                .registerUser(lobjMap);
        // The response body is not read; only the success flag and message are used.
        new RetrofitUtil(this).post(call, true, "Registering.....", (isSuccess, message, response) -> {
            if (isSuccess) {
                showToast(getResources().getString(R.string.registered), Toast.LENGTH_SHORT);
                // The toast is queued before leaving, and a toast stays visible over the next
                // screen.
                onBackPressed();
            } else {
                showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Checks the fields in their order on the screen: email, phone, password of at least the
     * minimum length, then the same password again. Only the first failing field gets a toast.
     */
    private boolean isAllFieldsFilled() {
        // The trimmed password is used for both the length check and the match, and the
        // confirmation is trimmed too, so 'pass12 ' and 'pass12' count as equal.
        String lStrPassword = mEtPassword.getText().toString().trim();
        if (!isEmailValid(mEtEmail.getText().toString().trim())) {
            showToast(getResources().getString(R.string.error_et_email), Toast.LENGTH_SHORT);
        } else if (!isInputNotEmpty(mEtPhone.getText().toString().trim())) {
            showToast(getResources().getString(R.string.error_et_phone), Toast.LENGTH_SHORT);
        } else if (!isInputValid(lStrPassword)) {
            showToast(getResources().getString(R.string.error_et_password_enter_atleast), Toast.LENGTH_SHORT);
        } else if (!lStrPassword.equals(mEtConfirmPassword.getText().toString().trim())) {
            // This message alone uses a long toast.
            showToast(getResources().getString(R.string.new_and_confirm_password_not_matched), Toast.LENGTH_LONG);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Only calls through to the default back behaviour; every back path in this screen ends here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
