package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics: no crash-report service is reached; the user id the app sets
 * is only kept, and breadcrumb logs go to the app's log.
 */
public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void log(String message) {
        android.util.Log.i("Crashlytics", message);
    }
}
