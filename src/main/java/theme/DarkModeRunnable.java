package theme;

import android.widget.CompoundButton;
import android.widget.ImageView;

import app.settings.DarkModeSwitchListener;
import kotlin.jvm.internal.Intrinsics;
import pe.quavenia.ecar.ui.presentation.activity.settings.SettingsActivity;

/**
 * Posted by SettingsActivity on the dark-mode switch once the screen is built (kind 1): only then
 * does it hand the switch its DarkModeSwitchListener, so restoring the stored state in onCreate
 * does not count as a change.
 */
public final class DarkModeRunnable implements Runnable {
    public final CompoundButton toggle;
    public final SettingsActivity activity;
    public final ImageView iconView;
    public final int kind;

    public DarkModeRunnable(CompoundButton toggle, SettingsActivity activity, ImageView iconView, int kind) {
        this.toggle = toggle;
        this.activity = activity;
        this.iconView = iconView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Throws at once if the activity is null, before the switch is touched.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only kind 1 attaches the listener; any other kind leaves the switch without one.
        if (kind == 1) {
            toggle.setOnCheckedChangeListener(new DarkModeSwitchListener(activity, iconView));
        }
    }
}
