/*
 * Guards the Sunarp switch. Turning it off is always saved under "sunarp". Turning it on is saved
 * only once "sunarp_validation" is true. Otherwise the listener shows an info dialog and flips
 * swSunarp back off through the activity's binding, without saving anything.
 */
package app.settings;

import android.widget.CompoundButton;

import alert.render.UiDialogs;
import databinding.ActivitySettingsBinding;
import app.binding.IncludeSettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import pe.quavenia.ecar.ui.presentation.activity.settings.SettingsActivity;
import session.SessionStore;

public final class SunarpSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SunarpSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = SettingsActivity.defaultCode;
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Switching off is always saved; switching on only when sunarp_validation is already true
        // (a missing key counts as false).
        if (!isChecked || SessionStore.preferences.getBoolean("sunarp_validation", false)) {
            SessionStore.editor.putBoolean("sunarp", isChecked);
            SessionStore.editor.apply();
            return;
        }
        // On this path "sunarp" keeps whatever value it held before; only the dialog and the
        // switch reset happen.
        UiDialogs.showInfoDialog(activity, "Se requiere validar usuario de Sunarp");
        ActivitySettingsBinding activitySettingsBinding = activity.binding;
        if (activitySettingsBinding != null) {
            ((IncludeSettingsBinding) activitySettingsBinding.include).swSunarp.setChecked(
                    false);
        } else {
            // When binding has not been set, this Kotlin intrinsic throws
            // UninitializedPropertyAccessException naming "binding". The throw null after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
