/*
 * Drives LoginActivity and IntegratedQueryActivity under Robolectric against the shared backend,
 * which is started once for the class. The cases are a successful login, refused logins, a stored
 * session, a forced update from remote config, and tab state kept on the main screen. Session
 * state lives in SessionStore. @Before wipes it so each test starts signed out, and tests write
 * keys such as is_loggin directly to set up a case. Sign-in answers arrive on other threads, so
 * tests poll with waitUntil and then read what the activity started from its shadow.
 */
package pe.quavenia.ecar.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import app.integrated.query.VehicleFragment as PersonTab
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ecar.stub.SharedBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity
import pe.quavenia.ecar.ui.presentation.activity.login.LoginActivity
import session.SessionStore
import java.io.File

/**
 * App start and login, against the backend and Cognito stand-ins. Pending (src/test/pending) until the
 * main screen and the tabs it hosts compile: it passed with them.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            SharedBackend.get()
        }
    }

    /**
     * Queued main-looper tasks run first, then every session key is removed. commit writes
     * synchronously, so the test's first read already sees the empty store.
     */
    @Before
    fun clearSession() {
        shadowOf(Looper.getMainLooper()).idle()
        SessionStore.editor.clear().commit()
    }

    /** Runs the main looper until [done] holds (the sign-in answers come from other threads). */
    private fun waitUntil(done: () -> Boolean) {
        // Up to 200 tries 25 ms apart, about 5 s in all. On timeout it returns without failing,
        // and the assertions that follow report the missing result.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun login(phone: String, password: String): LoginActivity {
        // setup takes the activity through create, start and resume, so its binding is ready to
        // fill. The click only starts the sign-in, and the answer comes later.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.etLoginPhone.setText(phone)
        activity.binding.etLoginPassword.setText(password)
        activity.binding.btnActionLogin.performClick()
        return activity
    }

    @Test
    fun userOfTheStandInsLogsInAndLandsOnTheMainScreen() {
        val activity = login("987654321", "Clave123")
        // The finishing activity is taken as the sign-in having completed. The assertions below
        // check where it went and what it stored.
        waitUntil { activity.isFinishing }

        assertEquals(IntegratedQueryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(SessionStore.getBoolean("is_loggin", false))
        // The stored user id is "1", and the user name is the phone that was typed.
        assertEquals("1", SessionStore.getUserId())
        assertEquals("987654321", SessionStore.userName())
    }

    @Test
    fun wrongPasswordOrEmptyPhoneIsRefusedAndStoresNothing() {
        val wrong = login("987654321", "otra")
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        assertEquals("Número de celular o contraseña incorrectos", message)
        // nextStartedActivity is null because the refused login opened no screen.
        assertNull(shadowOf(wrong).nextStartedActivity)
        // contains is used rather than getBoolean, so even a stored false fails the test: a
        // refused login must not write the key at all.
        assertFalse(SessionStore.prefs.contains("is_loggin"))

        val empty = login("", "Clave123")
        // No wait comes before this check, because the empty phone is caught on the click and its
        // error is set on the field straight away.
        assertEquals("Ingresa tu número de celular", empty.binding.etLoginPhone.error?.toString())
        assertNull(shadowOf(empty).nextStartedActivity)
    }

    @Test
    fun storedSessionSkipsTheLogin() {
        // Only the flag is stored. Opening LoginActivity must go straight to the main screen and
        // finish during setup, with no typing and no wait.
        SessionStore.editor.putBoolean("is_loggin", true).commit()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        assertEquals(IntegratedQueryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun forcedUpdateBelowTheMinimumShowsTheDialogAndStays() {
        // The console raises the minimum above the installed version (431).
        val config = File.createTempFile("remote_config", ".json")
        // The temporary file holds the config, and the system property points FirebaseRemoteConfig
        // at it.
        config.writeText("""{"minimum_version_code": 500}""")
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, config.path)
        try {
            (RuntimeEnvironment.getApplication() as EcarApplication).onCreate()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // This sits in finally so that later tests never read the raised minimum, even if
            // onCreate throws.
            System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
        }
        // A stored session is added after the config, so the test shows the update check wins: no
        // main screen opens and the login stays open.
        SessionStore.editor.putBoolean("is_loggin", true).commit()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        assertTrue(SessionStore.getBoolean("force_update", false))
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Actualiza y conoce las mejoras que hemos implementado en Ecar!!!", shadowOf(dialog).message.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun personButtonKeepsThePersonTabThatIsOpen() {
        // The main screen reads the signed-in user from these keys.
        SessionStore.editor.putString("user_id", "1").putString("user_email", "987654321").commit()
        // The fragmentType extra picks the tab the screen opens on, here the person tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), IntegratedQueryActivity::class.java).putExtra("fragmentType", "persona")
        val activity = Robolectric.buildActivity(IntegratedQueryActivity::class.java, intent).setup().get()
        // single fails unless exactly one PersonTab is attached.
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<PersonTab>().single()
        tab.binding.etCode.setText("44556677")
        // The person button is tapped while its tab is already open. The same fragment instance
        // must remain afterwards with the typed code intact.
        activity.getBinding().include.btnPerson.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(tab, activity.supportFragmentManager.fragments.filterIsInstance<PersonTab>().single())
        assertEquals("44556677", tab.binding.etCode.text.toString())
    }
}
