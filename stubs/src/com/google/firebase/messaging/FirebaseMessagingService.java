package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for firebase-messaging's FirebaseMessagingService (not served): the base of the app's
 * receiver of push messages. No push service stands behind it, so nothing calls these methods by
 * itself; a caller hands a message to the created service with {@link #onMessageReceived}.
 */
public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Null here; the real service returns a binder.
        return null;
    }
}
