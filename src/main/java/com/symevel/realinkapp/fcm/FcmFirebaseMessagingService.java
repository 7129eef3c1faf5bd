/*
 * Receives Firebase Cloud Messaging data messages and keeps the server informed of the device
 * token. An incoming message's title, body and type are read from its data map, and the title and
 * body are saved to SharedPreferences. A notification is then posted whose tap opens MainActivity
 * or SplashActivity with the type as an extra. When Firebase issues a new token, the stored user
 * is loaded into the User singleton and the token is posted to the server with that user's guid.
 * The token is saved locally only after a successful reply.
 */
package com.symevel.realinkapp.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.activities.MainActivity;
import com.symevel.realinkapp.activities.SplashActivity;
import com.symevel.realinkapp.databases.SharedPref;
import com.symevel.realinkapp.model.User;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;
import com.symevel.realinkapp.utils.UtilMethods;

import java.util.HashMap;
import java.util.Random;

import retrofit2.Call;

import static com.symevel.realinkapp.app.Constants.ANDROID_TOKEN;
import static com.symevel.realinkapp.app.Constants.NOTIFICATION_TYPE;
import static com.symevel.realinkapp.app.Constants.USER_GUID;

public class FcmFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = FcmFirebaseMessagingService.class.getSimpleName();

    /**
     * Keys read from the message's data map; TITLE and BODY also name the preference entries that
     * saveContentToPref writes.
     */
    private static final String TITLE = "title";
    private static final String BODY = "body";
    private static final String TYPE = "type";


    /**
     * Every notification uses request code 0, so notifications for the same target activity share
     * one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras: tapping an older
     * notification opens with the newest type.
     */
    private static final int REQUEST_CODE_PENDING_INTENT = 0;
    private static final String CHANNEL_ID = "Symevel_Noti_Channel";

    public FcmFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.e(TAG, "onMessageReceived");
        String title = "";
        String body = "";
        String type = "";

        if (remoteMessage == null) return;
        if (remoteMessage.getData() == null) return;

        // GET DATA
        title = remoteMessage.getData().get(TITLE);
        body = remoteMessage.getData().get(BODY);
        type = remoteMessage.getData().get(TYPE);

        Log.e(TAG, "Title: " + title + " Body: " + body + " Type: " + type);

        // Runs before the null checks below, so a missing title or body is passed to the
        // preferences as null rather than as an empty string.
        saveContentToPref(title, body);

        // On API 26 and later a notification posted to a channel that does not exist is not shown.
        // Creating a channel whose id already exists does not reset it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        // NotificationCompat and the Intent extra receive empty strings instead of null.
        if (title == null) {
            title = "";
        }
        if (body == null) {
            body = "";
        }
        if (type == null) {
            type = "";
        }

        buildNotification(title, body, type);
    }

    private void saveContentToPref(String title, String body) {
        SharedPref.getInstance(this).setSpString(TITLE, title);
        SharedPref.getInstance(this).setSpString(BODY, body);
    }

    private void buildNotification(String title, String body, String type) {

        Intent i;
        // The flag chooses where a tap leads: MainActivity when it is set, otherwise
        // SplashActivity.
        if (MainActivity.IS_LIVE) {
            i = new Intent(this, MainActivity.class);
        } else {
            i = new Intent(this, SplashActivity.class);
        }
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra(NOTIFICATION_TYPE, type);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, REQUEST_CODE_PENDING_INTENT, i, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_in_app_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(getNotificationId(), builder.build());
    }


    /**
     * Returns 0 to 800 inclusive. Ids are not tracked, so when two messages draw the same id they
     * show as one notification, with the later one replacing the earlier.
     */
    private int getNotificationId() {
        Random random = new Random();
        return random.nextInt(801);
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "symevel channel name";
            String description = "Symevel channel description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        if (token != null && !TextUtils.isEmpty(token)) {
            // User must be loaded before updateFcmToken runs, because that method reads the guid
            // from User.getIntance().
            User.setInstance(new UtilMethods(this).retrieveUserFromPref());

            updateFcmToken(token);
        }
    }

    private void updateFcmToken(String token) {
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put(USER_GUID, User.getIntance().getGuid());
        queryMap.put(ANDROID_TOKEN, token);

        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        Call<ResponseBody> updateTokenCall = apiInterface.updateFcmToken(queryMap);
        new RetrofitUtil(this).post(updateTokenCall, false, "", (success, callErrorMessage, data) -> {
            if (success) {

                // Saved only when the server call succeeds; on failure nothing is stored and
                // nothing here retries.
                saveItToLocal(token);

            }
        });
    }

    private void saveItToLocal(String token) {
        SharedPref.getInstance(this).setSpString(ANDROID_TOKEN, token);
    }
}
