/*
 * Handles the dark-mode switch. It logs the change, saves it under "feature_dark_mode" when the
 * activity has a session, and switches the app-wide night mode. It then posts a
 * DarkModeIconRunnable to the main looper 300 ms later, so the icon swap runs on the UI thread
 * after the theme change.
 */
package app.settings;

import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import logging.AppLogger;
import kotlin.jvm.internal.Intrinsics;
import pe.quavenia.ecar.ui.presentation.activity.settings.SettingsActivity;
import session.SessionStore;

public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final ImageView iconView;

    public DarkModeSwitchListener(SettingsActivity activity, ImageView imageView) {
        this.activity = activity;
        this.iconView = imageView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = SettingsActivity.defaultCode;
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ImageView iconDarkMode = this.iconView;
        Intrinsics.checkNotNullParameter(iconDarkMode, "$iconDarkMode");
        AppLogger.Logger logger = AppLogger.INSTANCE;
        logger.setTag("DEBUG_SWITCH");
        logger.log("El usuario cambió el switch a: " + isChecked);
        // With a null session the preference write is skipped, but the night mode below still
        // changes, so the theme switches without being stored.
        if (activity.session != null) {
            SessionStore.editor.putBoolean("feature_dark_mode", isChecked);
            SessionStore.editor.apply();
        }
        // 2 and 1 are AppCompatDelegate.MODE_NIGHT_YES and MODE_NIGHT_NO; for example isChecked
        // true gives 2, forcing night resources for the whole app whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(isChecked ? 2 : 1);
        // Swap the icon once the theme change has had time to apply
        new Handler(Looper.getMainLooper()).postDelayed(
                new DarkModeIconRunnable(activity, isChecked, iconDarkMode), 300L);
    }
}
