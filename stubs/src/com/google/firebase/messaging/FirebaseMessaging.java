package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging (firebase-messaging is not served): the device's push
 * token is made once per process, as FCM makes one per installation, and handed out through a
 * completed Play Task; topic subscriptions succeed and deliver nothing.
 */
public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = "fcm-" + UUID.randomUUID();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /** Auto-init is on, as in FCM when the manifest doesn't turn it off. */
    public boolean isAutoInitEnabled() {
        return true;
    }

    /** The token already exists for this process, so there is nothing to sync. */
    public void startSyncIfNecessary() {
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Any name succeeds, unlike FCM, which rejects malformed topic names.
        return Tasks.forResult(null);
    }
}
