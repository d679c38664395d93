/*
 * Runs SearchCarActivity against the backend from SharedBackend, with user 1 signed in through
 * SessionStore and every listed feature flag on. Tests start the screen with or without a plate
 * extra, poll the main looper for up to 15 seconds until the cards fill, then read card texts, the
 * queries label and the backend's counters. One test rebuilds the screen to check that the fines
 * dialogs keep their rows. Another checks that the push token is sent and that the notification
 * dialog appears only on the first open.
 */
package pe.quavenia.ecar.ui.presentation.activity.searchCar

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ecar.stub.SharedBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SessionStore

/** The older plate search screen against the backend stand-in (user 987654321 signed in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchCarActivityTest {
    /**
     * Read through queries() and fcmToken(1) to see what the screen changed on the backend.
     */
    private val stub = SharedBackend.get()

    @Before
    fun signIn() {
        SessionStore.create(RuntimeEnvironment.getApplication())
        // Every flag here is set true, and the first test then waits on a card for each of them.
        SessionStore.editor.clear().putString("user_id", "1").putString("user_email", "987654321")
            .putBoolean("sat_callao", true).putBoolean("feature_dark_car", true).putBoolean("revtec_lidercom", true)
            .putBoolean("mtc_mercancia", true).putBoolean("afocat_nhorizonte", true).putBoolean("sunarp", true)
            .putBoolean("sunarp_validation", true).commit()
    }

    private fun open(plate: String?): SearchCarActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchCarActivity::class.java)
        // Only a non-null plate goes in the intent; open(null) leaves the screen waiting for typed
        // input.
        plate?.let { intent.putExtra("plate", it) }
        return Robolectric.buildActivity(SearchCarActivity::class.java, intent).setup().get()
    }

    /**
     * The used query count from the plan of the phone signed in above.
     */
    private fun queries() = stub.store().userByPhone("987654321").getAsJsonObject("plan").get("currentqueries").asInt

    @Test
    fun plateExtraSearchesAtOnceAndFillsTheCards() {
        val before = queries()
        val content = open("ABC123").binding.content
        // The loop ends when every card has content or the time runs out. It does not throw, so a
        // card that is still empty fails in the assertions below.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && (content.layoutSoat.nameCompanyText.text.isEmpty()
                    || content.layoutDark.colorText.text.isEmpty() || content.layoutAlertRobo.layoutNotFound.visibility != View.VISIBLE
                    || content.layoutSatcallao.tvSatcallaoCount.text.isEmpty() || content.layoutSunarp.propietarioText.text.isEmpty()
                    || content.layoutAfocat.companyText.text.isEmpty() || content.layoutLidercom.certificateText.text.isEmpty()
                    || content.layoutInfogas.cylinderText.text.isEmpty() || content.layoutSutran.countText.text.isEmpty()
                    || content.layoutSatlima.countText.text.isEmpty() || content.layoutMercancia.resultLayout.childCount == 0
                    || content.layoutRevtec.tvRevtecState.text.isEmpty())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // One search costs one query: with 4 used before, the label reads Consultas: 5/150.
        assertEquals("Consultas: ${before + 1}/150", content.queriesLabel.text.toString())
        assertEquals("RIMAC SEGUROS", content.layoutSoat.nameCompanyText.text.toString())
        assertEquals("VIGENTE", content.layoutRevtec.tvRevtecState.text.toString())
        assertEquals("GRIS", content.layoutDark.colorText.text.toString())
        assertEquals("1", content.layoutSatcallao.tvSatcallaoCount.text.toString())
        assertEquals("TORRES LUNA, ANA MARIA", content.layoutSunarp.propietarioText.text.toString().trim())
        assertEquals("AFOCAT NUEVO HORIZONTE", content.layoutAfocat.companyText.text.toString())
        assertEquals("L-99-000123", content.layoutLidercom.certificateText.text.toString())
        assertEquals("CIL-778899", content.layoutInfogas.cylinderText.text.toString())
        assertEquals("1", content.layoutSutran.countText.text.toString())
        assertEquals("2", content.layoutSatlima.countText.text.toString())
        assertEquals(1, content.layoutMercancia.resultLayout.childCount)
        assertEquals("Vehículo sin alertas registradas.", content.layoutAlertRobo.messageText.text.toString())
    }

    @Test
    fun finesDialogsSurviveARotation() {
        val screen = Robolectric.buildActivity(SearchCarActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SearchCarActivity::class.java).putExtra("plate", "ABC123")).setup()
        val content = screen.get().binding.content
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && (content.layoutSatlima.countText.text.isEmpty()
                    || content.layoutSatcallao.tvSatcallaoCount.text.isEmpty())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Each card tap opens a fines dialog tagged show_query_result before the rebuild.
        content.cardSatLima.root.performClick()
        content.cardEcarV3.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After recreate the dialogs come back from their saved arguments. Their row counts, 2 and
        // 1, match the SAT Lima and SAT Callao counts read in the first test.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = screen.get().supportFragmentManager.fragments.filter { it.tag == "show_query_result" }
            .map { ((it as DialogFragment).dialog as AlertDialog).listView.count }
        assertEquals(listOf(2, 1), rows)
    }

    @Test
    fun blankPlateIsRefusedBeforeAnyCall() {
        val before = queries()
        val content = open(null).binding.content
        // Spaces only, so the plate counts as blank.
        content.plateInput.setText("   ")
        content.btnSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Ingresa una placa!", content.plateInput.error.toString())
        // No query was spent and the label stays hidden.
        assertEquals(before, queries())
        assertEquals(View.GONE, content.queriesLabel.visibility)
    }

    @Test
    fun pushTokenReachesTheBackendOnceAndANewNotificationPopsUpOnce() {
        val first = open(null)
        val end = System.currentTimeMillis() + 15_000
        // Waits until both the stored token and the notification_dialog fragment exist.
        while (System.currentTimeMillis() < end && (SessionStore.fcmToken.isEmpty()
                    || first.supportFragmentManager.findFragmentByTag("notification_dialog") == null)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The backend holds the same token for user 1 that the session holds.
        assertEquals(SessionStore.fcmToken, stub.store().fcmToken(1))
        assertEquals(3, SessionStore.notificationAlert)

        // fcm_token_update is set again before the second open, and the loop waits until
        // isTokenFCMUpdated reports false.
        SessionStore.editor.putBoolean("fcm_token_update", true).commit()
        val again = open(null)
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until && SessionStore.isTokenFCMUpdated()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(SessionStore.isTokenFCMUpdated())
        // The second screen shows no notification dialog, so a notification pops up only once.
        assertNull(again.supportFragmentManager.findFragmentByTag("notification_dialog"))
    }
}
