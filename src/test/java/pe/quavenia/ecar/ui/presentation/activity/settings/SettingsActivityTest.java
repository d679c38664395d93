/*
 * Exercises SettingsActivity with a signed-in session. Each test opens the screen through open,
 * which sets up the controller and idles the main looper. It then clicks views in the included
 * settings binding and reads back the SessionStore preferences, dialogs and started intents. The
 * SUNARP switch should stay off until the user is validated. register taps the validation button
 * and polls until the expected dialog message shows. After every test, stop puts the default night
 * mode back, because the dark-mode test changes it process-wide.
 */
package pe.quavenia.ecar.ui.presentation.activity.settings;

import com.google.android.material.navigation.NavigationView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.concurrent.TimeUnit;

import app.binding.IncludeSettingsBinding;
import com.centinel.ecar.R;
import ecar.stub.BackendStub;
import ecar.stub.SharedBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import session.SessionStore;

/** The settings screen: lookup switches, dark mode and the SUNARP user validation against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private BackendStub stub;

    @Before
    public void signIn() throws Exception {
        stub = SharedBackend.get();
        SessionStore.create(RuntimeEnvironment.getApplication());
        // apply() updates the in-memory preferences at once, so the screen built afterwards reads
        // this session.
        SessionStore.editor.putString("user_id", "1").putString("user_email", "987654321").apply();
    }

    @After
    public void stop() {
        // AppCompatDelegate keeps the default night mode statically; without this reset, the
        // dark-mode test would leave later tests in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static IncludeSettingsBinding open(ActivityController<SettingsActivity> controller) {
        controller.setup();
        // Work posted during setup finishes before the binding is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().binding.include;
    }

    @Test
    public void switchesStoreTheirKeysFlagsHideCardsAndSunarpNeedsValidation() {
        // Because the flag is written before the screen opens, the SUTRAN card starts hidden.
        SessionStore.editor.putBoolean("feature_sutran", false).apply();
        IncludeSettingsBinding screen = open(Robolectric.buildActivity(SettingsActivity.class));
        assertEquals(View.GONE, screen.cvSettingsSutran.getVisibility());
        screen.swSatCallao.performClick();
        // Without validation, the SUNARP switch flips back off, writes no "sunarp" key and shows
        // the dialog checked below.
        screen.swSunarp.performClick();
        assertTrue(SessionStore.prefs.getBoolean("sat_callao", false));
        assertFalse(screen.swSunarp.isChecked());
        assertFalse(SessionStore.prefs.contains("sunarp"));
        assertEquals("Se requiere validar usuario de Sunarp", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // A fresh screen restores sat_callao from the preferences, so the switch state survives
        // recreating the activity.
        assertTrue(open(Robolectric.buildActivity(SettingsActivity.class)).swSatCallao.isChecked());
    }

    @Test
    public void darkModeSwitchStoresItAndSwitchesTheNightMode() {
        IncludeSettingsBinding screen = open(Robolectric.buildActivity(SettingsActivity.class));
        // A single click is expected to save the flag and set AppCompatDelegate to night mode.
        screen.swDarkmode.performClick();
        assertTrue(SessionStore.prefs.getBoolean("feature_dark_mode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void sunarpRegistrationValidatesTheUserAndUnlocksTheSwitch() throws Exception {
        IncludeSettingsBinding screen = open(Robolectric.buildActivity(SettingsActivity.class));
        // With both fields empty, the screen asks for them and never shows the loading overlay.
        screen.btnActionRegisterSunarp.performClick();
        assertEquals("Ingresa el correo y la contraseña de tu usuario Sunarp",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(View.GONE, screen.loadingLayout.getRoot().getVisibility());

        screen.etSunarpEmail.setText("ana.torres@example.pe");
        // A wrong password gets the "not validated" answer and label.
        screen.etSunarpPassword.setText("otra");
        register(screen, "Usuario no validado");
        assertEquals("USUARIO NO VALIDADO", screen.tvSunarpUserValidate.getText().toString());

        // With the right password, validation succeeds, the flag is saved, and the SUNARP switch
        // turns on and is saved too.
        screen.etSunarpPassword.setText("Clave123");
        register(screen, "Usuario validado correctamente");
        assertEquals("USUARIO VALIDADO", screen.tvSunarpUserValidate.getText().toString());
        assertTrue(SessionStore.prefs.getBoolean("sunarp_validation", false));
        assertTrue(screen.swSunarp.isChecked());
        assertTrue(SessionStore.prefs.getBoolean("sunarp", false));
    }

    @Test
    public void whatsappOpensTheSupportChatAndSignOutAsksThenEndsTheSession() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class);
        IncludeSettingsBinding screen = open(controller);
        // The chat button should start an intent whose data is the support chat link.
        screen.whatsappButton.performClick();
        assertEquals("https://wa.me/51900000000",
                shadowOf(controller.get()).getNextStartedActivity().getData().toString());

        NavigationView navView = controller.get().findViewById(R.id.nav_view);
        // The sign-out button sits in the action view of the nav_foot menu item, not in the menu
        // itself.
        navView.getMenu().findItem(R.id.nav_foot).getActionView().findViewById(R.id.btn_signout).performClick();
        // Confirming the dialog and then idling lets the sign-out finish before the session is
        // checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The user_id key is removed and the activity finishes.
        assertFalse(SessionStore.prefs.contains("user_id"));
        assertTrue(controller.get().isFinishing());
    }

    /** Clicks "Validar usuario" and runs the main looper until the answer's dialog shows. */
    private static void register(IncludeSettingsBinding screen, String dialog) throws InterruptedException {
        screen.btnActionRegisterSunarp.performClick();
        long end = System.currentTimeMillis() + 10_000;
        // String.valueOf turns a null message into text, so the comparison cannot throw. The loop
        // ends on a match or at the deadline, and never fails by itself.
        while (!dialog.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))
                && System.currentTimeMillis() < end) {
            // idleFor moves the main looper's clock forward by 50 ms, so delayed posts also run.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // After each answer, the loading overlay must be hidden again.
        assertEquals(View.GONE, screen.loadingLayout.getRoot().getVisibility());
    }
}
