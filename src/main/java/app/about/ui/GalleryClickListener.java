package app.about.ui;

import android.view.View;

import alert.render.AppUtils;
import alert.render.UiDialogs;
import app.binding.IncludeSettingsBinding;
import app.integrated.query.VehicleFragment;
import app.settings.ResourceStatusObserver;
import kotlin.jvm.internal.Intrinsics;
import pe.quavenia.ecar.ui.presentation.activity.settings.SettingsActivity;
import session.SessionStore;

/**
 * The int at construction picks the branch: 3 the person tab's search (f$0 a VehicleFragment), any
 * other value the SUNARP user registration of the settings screen (f$0 a SettingsActivity).
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;

    public GalleryClickListener(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.f$0;
        switch (this.$r8$classId) {
            case 3:
                // Any object other than a VehicleFragment throws ClassCastException here.
                VehicleFragment vehicleFragment = (VehicleFragment) obj;
                // A null f$0 passes the cast, so this check is where it fails.
                Intrinsics.checkNotNullParameter(vehicleFragment, "this$0");
                vehicleFragment.search();
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                IncludeSettingsBinding content = settingsActivity.binding.include;
                // Only the e-mail is trimmed; the password is sent exactly as typed, spaces
                // included.
                String email = content.etSunarpEmail.getText().toString().trim();
                String password = content.etSunarpPassword.getText().toString();
                // A whitespace-only e-mail counts as empty, and the dialog stops here before any
                // request is made.
                if (email.isEmpty() || password.isEmpty()) {
                    UiDialogs.showInfoDialog(settingsActivity, "Ingresa el correo y la contraseña de tu usuario Sunarp");
                    return;
                }
                // The SUNARP account travels as Base64 "e-mail:password" in the path, with the
                // user's id; ResourceStatusObserver shows and stores the outcome.
                ResourceStatusObserver observer = new ResourceStatusObserver(settingsActivity);
                // Each tap starts a new request with its own observer, tied to the activity's
                // lifecycle.
                settingsActivity.viewModel.ecarV3SunarpAssistant(
                        AppUtils.INSTANCE.encodeCredentials(email, password), SessionStore.getUserId())
                        .observe(settingsActivity, observer::invoke);
                return;
        }
    }
}
