/*
 * Stores the ATU authorization switch: every check change puts the new boolean under
 * "atu_authorization" in the shared SessionStore editor and applies that single edit immediately.
 */
package app.settings;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import pe.quavenia.ecar.ui.presentation.activity.settings.SettingsActivity;
import session.SessionStore;

public final class AtuSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;

    public AtuSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = SettingsActivity.defaultCode;
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SessionStore.editor.putBoolean("atu_authorization", isChecked);
        // Each flip is applied on its own rather than batched with other edits, so the stored
        // value always follows the last change.
        SessionStore.editor.apply();
    }
}
