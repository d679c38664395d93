/*
 * Deferred task that sets the dark-mode icon to match the chosen theme: the sun drawable when dark
 * mode is on, the moon drawable when it is off.
 */
package app.settings;

import android.widget.ImageView;

import com.centinel.ecar.R;

import kotlin.jvm.internal.Intrinsics;
import pe.quavenia.ecar.ui.presentation.activity.settings.SettingsActivity;

public final class DarkModeIconRunnable implements Runnable {
    public final SettingsActivity activity;
    /**
     * The switch state captured when the change happened; it is not read again when the task runs.
     */
    public final boolean darkModeOn;
    public final ImageView iconView;

    public DarkModeIconRunnable(SettingsActivity activity, boolean darkModeOn,
                                ImageView imageView) {
        this.activity = activity;
        this.darkModeOn = darkModeOn;
        this.iconView = imageView;
    }

    @Override
    public final void run() {
        int i = SettingsActivity.defaultCode;
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ImageView iconDarkMode = this.iconView;
        // Both null checks run before the view is touched, so a null image view throws instead of
        // being skipped.
        Intrinsics.checkNotNullParameter(iconDarkMode, "$iconDarkMode");
        iconDarkMode.setImageResource(this.darkModeOn ? R.drawable.icon_sol : R.drawable.icon_luna);
    }
}
