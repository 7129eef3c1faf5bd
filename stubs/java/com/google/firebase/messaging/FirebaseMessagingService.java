package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase's messaging service base (com.google.firebase:firebase-messaging): the
 * served releases are AndroidX-based and need Google's push servers. A plain Service: whoever delivers a push message or a new token calls
 * onMessageReceived or onNewToken on it.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
