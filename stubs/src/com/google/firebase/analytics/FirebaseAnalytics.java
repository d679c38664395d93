package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for Firebase Analytics (firebase-analytics is not served): one instance per process
 * that sends nothing anywhere.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
