package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for firebase-messaging's RemoteMessage (not served), built as FCM builds it from the
 * extras of its intent: "gcm.n.title" and "gcm.n.body" make the notification part (absent when no
 * "gcm.n." key is there), every key outside FCM's own ("gcm.", "google.") is a data field.
 */
public final class RemoteMessage {

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            // Unlike FCM, keeps "from", "message_type" and "collapse_key" as data fields.
            if (!key.startsWith("gcm.") && !key.startsWith("google.")) data.put(key, extras.getString(key));
        }
        return data;
    }

    public Notification getNotification() {
        for (String key : extras.keySet()) {
            if (key.startsWith("gcm.n.")) return new Notification(extras);
        }
        return null;
    }

    /** The notification part of a message. */
    public static final class Notification {

        private final String title;

        private final String body;

        private Notification(Bundle extras) {
            title = extras.getString("gcm.n.title");
            body = extras.getString("gcm.n.body");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
