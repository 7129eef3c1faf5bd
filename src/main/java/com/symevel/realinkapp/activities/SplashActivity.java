/*
 * Shows the splash screen and decides where the app starts. For a user flagged as signed in, it
 * restores the user from preferences and chains three requests (selected property, dashboard, then
 * profile), each started from the previous one's success callback, before opening MainActivity.
 * Otherwise it waits three seconds and opens MainActivity or SignInActivity depending on the login
 * flag. The property and dashboard singletons filled along the way supply the guids that the later
 * requests send, and a notification type from the launch intent is passed on to the next screen.
 */
package com.symevel.realinkapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.databases.SharedPref;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.User;
import com.symevel.realinkapp.model.UserProperty;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;
import com.symevel.realinkapp.utils.DialogUtils;
import com.symevel.realinkapp.utils.UtilMethods;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;

/**
 * splash screen
 */

public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds, used only when no user is signed in.
     */
    private static final long DELAY_TIME = 3000L;      // 3 sec
    /**
     * Starts empty so startNextActivity forwards nothing unless the launch intent carried a
     * notification type.
     */
    private String mNotificationType = "";
    /**
     * Created on the main thread, so delayed runnables run there and can start activities.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (SharedPref.getInstance(this).getSpBoolean("sp_is_user_login", false)) {
            // Later requests read the guid from this singleton, so it must be restored before
            // getUserSelectedProperty.
            User.setInstance(new UtilMethods(this).retrieveUserFromPref());
            if (getIntent() != null && getIntent().hasExtra("notification_type"))
                mNotificationType = getIntent().getStringExtra("notification_type");

            getUserSelectedProperty();
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is read again after the wait rather than reusing the earlier value.
                    if (SharedPref.getInstance(SplashActivity.this).getSpBoolean("sp_is_user_login", false))
                        startNextActivity(MainActivity.class);
                    else
                        startNextActivity(SignInActivity.class);
                }
            }, DELAY_TIME);
        }
    }

    private void getUserSelectedProperty() {
        HashMap<String, String> lobjMap = new HashMap<>();
        lobjMap.put("UserGuid", User.getIntance().getGuid());

        Call call = ApiClient.getClient(this)
                .create(ApiInterface.class)
                .getUserPropertyDetail(lobjMap);
        // All three splash requests pass false with empty text, unlike the sign-in calls that pass
        // true with a message.
        new RetrofitUtil(this).post(call, false, "", (isSuccess, message, response) -> {
            try {
                if (isSuccess) {
                    Gson gson = new Gson();
                    // The response is read as an array of properties, and only its first element
                    // becomes the selected property; with three entries, only index 0 is used.
                    JSONArray jArray = new JSONArray(response.toString());
                    if (jArray.length() > 0) {
                        Dashboard.getInstance().setUserProperty(gson.fromJson(jArray.get(0).toString(), UserProperty.class));
                        getDashboardData();
                    } else {
                        // With no property at all, the signed-in user cannot continue, so the
                        // dialog signs them out.
                        showDialogAndClearPref();
                    }
                } else {
                    // A failed request leaves the splash screen showing with only this toast, and
                    // nothing retries.
                    showToast("Api not succesfull ... " + message, Toast.LENGTH_SHORT);
                }
            } catch (JSONException e) {
                // A response that is not a JSON array ends here with the stack trace printed and
                // the splash screen left as is.
                e.printStackTrace();
            }
        });
    }


    private void showDialogAndClearPref() {
        new DialogUtils(this).showSingleBtnDialog(getResources().getString(R.string.sorry),
                getResources().getString(R.string.dialog_msg_no_property),
                getResources().getString(R.string.ok),
                new DialogUtils.DialogCallBack() {
                    @Override
                    public void onPosBtnClicked(Bundle data) {
                        // clearAll also removes sp_is_user_login, so the restarted splash takes
                        // the timed path and ends on SignInActivity.
                        SharedPref.getInstance(SplashActivity.this).clearAll();
                        Intent intent = new Intent(SplashActivity.this, SplashActivity.class);
                        startActivity(intent);
                        // finish drops this instance so only the new splash remains.
                        finish();
                    }

                    @Override
                    public void onNegBtnClicked(Bundle data) {

                    }
                });

    }

    /**
     * Needs the user property set by getUserSelectedProperty. Only a successful response continues
     * the chain; a failed one shows a toast.
     */
    private void getDashboardData() {
        HashMap<String, String> lobjMap = new HashMap<>();
        lobjMap.put("UserGuid", User.getIntance().getGuid());
        lobjMap.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());

        Call call = ApiClient.getClient(this)
                .create(ApiInterface.class)
                .getDashboard(lobjMap);
        new RetrofitUtil(this).post(call, false, "", (isSuccess, message, response) -> {
            if (isSuccess) {
                Dashboard.setInstance(new Gson().fromJson(response.toString(), Dashboard.class));
                getUserProfileData();
            } else {
                showToast("Api not succesfull ... " + message, Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * On success the fresh profile replaces the user restored from preferences and is saved back.
     * A failure shows a toast.
     */
    private void getUserProfileData() {
        HashMap<String, String> lobjMap = new HashMap<>();
        lobjMap.put("UserGuid", User.getIntance().getGuid());
        lobjMap.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());

        Call<ResponseBody> call = ApiClient.getClient(this)
                .create(ApiInterface.class)
                .getUserProfile(lobjMap);
        new RetrofitUtil(SplashActivity.this).post(call, false, "", new RetrofitUtil.RetroResponse() {
            @Override
            public void invoke(boolean isSuccess, String message, JsonElement response) {
                if (isSuccess) {
                    User.setInstance(new Gson().fromJson(response.toString(), User.class));
                    new UtilMethods(SplashActivity.this).saveUserToPref(User.getIntance());
                    startNextActivity(MainActivity.class);
                } else {
                    showToast("Api not succesfull ... " + message, Toast.LENGTH_SHORT);
                }
            }
        });
    }


    private void startNextActivity(Class activity) {
        Intent intent = new Intent(this, activity);
        // Clearing the task removes the splash and anything under it, so back from the next screen
        // leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Only a non-null, non-empty type is forwarded; getStringExtra can return null when the
        // extra holds a value that is not a string.
        if (mNotificationType != null)
            if (!TextUtils.isEmpty(mNotificationType))
                intent.putExtra("notification_type", mNotificationType);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the delay starts no next screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
