package com.symevel.realinkapp.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symevel.realinkapp.R;

import java.util.Calendar;

/**
 * activity for registration screen
 */
public class SignUpActivity extends AppCompatActivity {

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

    /**
     * ButterKnife.bind must follow setContentView because it looks views up in the inflated
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        // The year is taken from the device clock, as on the sign-in screen.
        mTvYear.setText(getString(R.string.all_rights_reserved, String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
    }

    /**
     * The back arrow and the sign-in link both go back, which returns to SignInActivity when that
     * screen opened this one.
     */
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

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
