package lib.visanet.com.pe.visanetlib.data.storage;

import android.content.Context;

/**
 * Tokens of the current checkout: the access token (Authorization header of the gateway calls)
 * and the session key (VisaNet-Session-Key header, also the anti-fraud profiling session id).
 * Kept in the library's preferences file; "" when absent.
 */
public class VisaNetStorage {

    /**
     * One preferences file holds both tokens; MODE_PRIVATE keeps it to this app.
     */
    private static final String STORAGE_NAME = "visanet_storage";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SESSION_TOKEN = "session_token";

    public static void saveToken(Context context, String token) {
        save(context, KEY_TOKEN, token);
    }

    public static String getToken(Context context) {
        // "" when no token was saved.
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }

    public static void saveSessionToken(Context context, String sessionToken) {
        save(context, KEY_SESSION_TOKEN, sessionToken);
    }

    /**
     * "" when no session key was saved, so a caller cannot tell an empty key from a missing one.
     */
    public static String getSessionToken(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).getString(KEY_SESSION_TOKEN, "");
    }

    /**
     * apply() writes to disk in the background, but a read right after in the same process already
     * sees the new value.
     */
    private static void save(Context context, String key, String value) {
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
