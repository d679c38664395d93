package pe.quavenia.ecar.ui.presentation.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import app.binding.IncludeSettingsBinding;
import ecar.stub.BackendStub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder;
import session.SessionStore;

/** The settings screen: lookup switches, dark mode and the SUNARP user validation against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsActivityTest {
    private BackendStub stub;

    @Before
    public void signIn() throws Exception {
        // RetrofitBuilder reads the setting once: a stand-in started earlier keeps its port.
        String url = System.getProperty(RetrofitBuilder.BACKEND_URL_PROPERTY);
        stub = BackendStub.start(url == null ? 0 : URI.create(url).getPort());
        System.setProperty(RetrofitBuilder.BACKEND_URL_PROPERTY, stub.baseUrl());
        SessionStore.create(RuntimeEnvironment.getApplication());
        SessionStore.editor.putString("user_id", "1").putString("user_email", "987654321").apply();
    }

    @After
    public void stop() {
        stub.stop();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static IncludeSettingsBinding open(ActivityController<SettingsActivity> controller) {
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().binding.include;
    }

    @Test
    public void switchesStoreTheirKeysFlagsHideCardsAndSunarpNeedsValidation() {
        SessionStore.editor.putBoolean("feature_sutran", false).apply();
        IncludeSettingsBinding screen = open(Robolectric.buildActivity(SettingsActivity.class));
        assertEquals(View.GONE, screen.cvSettingsSutran.getVisibility());
        screen.swSatCallao.performClick();
        screen.swSunarp.performClick();
        assertTrue(SessionStore.prefs.getBoolean("sat_callao", false));
        assertFalse(screen.swSunarp.isChecked());
        assertFalse(SessionStore.prefs.contains("sunarp"));
        assertEquals("Se requiere validar usuario de Sunarp", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        assertTrue(open(Robolectric.buildActivity(SettingsActivity.class)).swSatCallao.isChecked());
    }

    @Test
    public void darkModeSwitchStoresItAndSwitchesTheNightMode() {
        IncludeSettingsBinding screen = open(Robolectric.buildActivity(SettingsActivity.class));
        screen.swDarkmode.performClick();
        assertTrue(SessionStore.prefs.getBoolean("feature_dark_mode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void sunarpRegistrationValidatesTheUserAndUnlocksTheSwitch() throws Exception {
        IncludeSettingsBinding screen = open(Robolectric.buildActivity(SettingsActivity.class));
        screen.btnActionRegisterSunarp.performClick();
        assertEquals("Ingresa el correo y la contraseña de tu usuario Sunarp",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(View.GONE, screen.loadingLayout.getRoot().getVisibility());

        screen.etSunarpEmail.setText("ana.torres@example.pe");
        screen.etSunarpPassword.setText("otra");
        register(screen, "Usuario no validado");
        assertEquals("USUARIO NO VALIDADO", screen.tvSunarpUserValidate.getText().toString());

        screen.etSunarpPassword.setText("Clave123");
        register(screen, "Usuario validado correctamente");
        assertEquals("USUARIO VALIDADO", screen.tvSunarpUserValidate.getText().toString());
        assertTrue(SessionStore.prefs.getBoolean("sunarp_validation", false));
        assertTrue(screen.swSunarp.isChecked());
        assertTrue(SessionStore.prefs.getBoolean("sunarp", false));
    }

    /** Clicks "Validar usuario" and runs the main looper until the answer's dialog shows. */
    private static void register(IncludeSettingsBinding screen, String dialog) throws InterruptedException {
        screen.btnActionRegisterSunarp.performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (!dialog.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(View.GONE, screen.loadingLayout.getRoot().getVisibility());
    }
}
