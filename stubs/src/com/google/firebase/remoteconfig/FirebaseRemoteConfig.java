package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for Firebase Remote Config (firebase-config is not served). The console's
 * configuration is a JSON file of key/value pairs: stubs/data/remote_config.json, or the file the
 * system property {@value #CONFIG_FILE_PROPERTY} names. {@link #fetchAndActivate()} reads it as a
 * fetch would; before that, and for a key the file lacks, the getters answer Firebase's defaults
 * (false, 0). A missing file fails the fetch and leaves the values as they were.
 */
public final class FirebaseRemoteConfig {

    public static final String CONFIG_FILE_PROPERTY = "ecar.remote.config";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private JSONObject active = new JSONObject();

    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads the console's configuration and activates it; the result tells whether values changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        File file = new File(System.getProperty(CONFIG_FILE_PROPERTY, "stubs/data/remote_config.json"));
        try {
            JSONObject fetched = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            boolean changed = !fetched.toString().equals(active.toString());
            active = fetched;
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public synchronized boolean getBoolean(String key) {
        // Narrower than Remote Config, which also reads "1", "yes" and "on" as true.
        return active.optBoolean(key, false);
    }

    public synchronized long getLong(String key) {
        return active.optLong(key, 0L);
    }
}
