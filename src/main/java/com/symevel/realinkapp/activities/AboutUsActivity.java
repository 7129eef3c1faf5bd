/*
 * Shows the installed app version and opens the privacy policy or the terms of use page when its
 * text is tapped. onCreate finds the views, sets the toolbar up as the action bar with an up
 * arrow, fills the version line through getVersionName and attaches the two click handlers that
 * call BaseActivity.openBrowser.
 */
package com.symevel.realinkapp.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.app.UrlsConst;

/**
 * About us: the app version and links to the privacy policy and the terms of use.
 */
public class AboutUsActivity extends BaseActivity {

    private Toolbar mToolbar;
    private TextView mTvAppVersion;
    private TextView mTvPrivacyPolicy;
    private TextView mTvTermsCondition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        mToolbar = findViewById(R.id.toolbarCustomToolbar);
        mTvAppVersion = findViewById(R.id.tvAppVersionAboutUs);
        mTvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicyAboutUs);
        mTvTermsCondition = findViewById(R.id.tvTermsConditionAboutUs);

        // getSupportActionBar on the next lines reads the toolbar set here, so this call has to
        // come first.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.ABOUT_US));

        // app_version is a format string that takes the version name; if the package cannot be
        // read it gets the empty string from getVersionName.
        mTvAppVersion.setText(getString(R.string.app_version, getVersionName()));
        mTvPrivacyPolicy.setOnClickListener(view -> openBrowser(UrlsConst.URL_PRIVACY_POLICY));
        mTvTermsCondition.setOnClickListener(view -> openBrowser(UrlsConst.URL_TERMS_CONDITION));
    }

    /**
     * The manifest's versionName; empty if the package cannot be read.
     */
    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is handled as Back: onBackPressed closes this screen before the default up handling
        // runs.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
