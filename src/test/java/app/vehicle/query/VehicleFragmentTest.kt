/*
 * Drives the vehicle tab inside IntegratedQueryActivity. signIn rewrites the session before each
 * test and switches sets four lookup flags. search builds a fresh activity and submits a plate,
 * and waitFor pumps the main looper until the checked cards fill, failing after 15 s. Used queries
 * come from the backend's user record and saved searches from SearchHistoryRepositoryImpl. Both
 * are read before searching, so the tests assert the change rather than an absolute number.
 */
package app.vehicle.query

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.centinel.ecar.R
import org.robolectric.RuntimeEnvironment
import ecar.stub.SharedBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity
import repository.SearchHistoryRepositoryImpl
import session.SessionStore

/**
 * The vehicle tab as the main screen hosts it, searching plates against the backend stand-in
 * (user 987654321 signed in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VehicleFragmentTest {
    private val stub = SharedBackend.get()

    @Before
    fun signIn() {
        // create binds SessionStore to this test's application before editor is used; clear()
        // drops flags an earlier test left, such as those written by switches, before user 1 is
        // written.
        SessionStore.create(RuntimeEnvironment.getApplication())
        SessionStore.editor.clear().putString("user_id", "1").putString("user_email", "987654321").commit()
    }

    /**
     * Writes sat_callao, revtec_lidercom, mtc_mercancia and feature_dark_car to the same value;
     * the switched-off test shows that false keeps the matching cards GONE.
     */
    private fun switches(on: Boolean) {
        SessionStore.editor.putBoolean("sat_callao", on).putBoolean("revtec_lidercom", on)
            .putBoolean("mtc_mercancia", on).putBoolean("feature_dark_car", on).commit()
    }

    /**
     * Each call builds a new activity, so every search starts from a fresh fragment; single()
     * fails if the activity holds zero or several VehicleFragments. The plate is typed exactly as
     * given.
     */
    private fun search(plate: String): VehicleFragment {
        val activity = Robolectric.buildActivity(IntegratedQueryActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<VehicleFragment>().single()
        fragment.binding.etPlate.setText(plate)
        fragment.binding.btnSearch.performClick()
        return fragment
    }

    /** Runs the main looper until [done] holds (the lookups answer on IO threads). */
    private fun waitFor(done: () -> Boolean) {
        // done() is checked right after each idle, so a condition that already holds returns
        // without sleeping; unlike a silent timeout, running out of time throws.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("the vehicle tab never finished loading")
    }

    /**
     * Counts history entries whose value equals the plate and whose type is 1; a search typed as
     * "abc123" is expected to show up under "ABC123".
     */
    private fun searches(plate: String) =
        SearchHistoryRepositoryImpl().loadHistory(RuntimeEnvironment.getApplication()).count { it.value == plate && it.type == 1 }

    private fun queries() = stub.store().userByPhone("987654321").getAsJsonObject("plan").get("currentqueries").asInt

    @Test
    fun plateInStoreIsSavedFillsEveryEnabledCardAndCountsOneQuery() {
        // The conditions are split over two waits; the second also waits for the history entry,
        // which may be saved after the cards fill.
        switches(true)
        val before = queries()
        val saved = searches("ABC123")
        val b = search("abc123").binding
        waitFor { b.layoutDark.plateText.text.isNotEmpty() && b.layoutSutran.countText.text.isNotEmpty() && b.layoutAlertRobo.messageText.text.isNotEmpty()
                && b.layoutRevtec.tvRevtecState.text.isNotEmpty() && b.layoutSoat.nameCompanyText.text.isNotEmpty() && b.layoutSatlima.countText.text.isNotEmpty() }
        waitFor { b.layoutSunarp.placaText.text.isNotEmpty() && b.layoutMercancia.resultLayout.childCount == 1 && b.layoutSatcallao.tvSatcallaoCount.text.isNotEmpty()
                && b.layoutLidercom.certificateText.text.isNotEmpty() && b.layoutInfogas.cylinderText.text.isNotEmpty() && searches("ABC123") == saved + 1 }

        // E.g. with before = 10, the record reads 11 and the label reads "Consultas: 11/150".
        assertEquals(before + 1, queries())
        assertEquals(saved + 1, searches("ABC123"))
        assertEquals("Consultas: ${before + 1}/150", b.tvQueries.text.toString())
        assertEquals("TORRES LUNA, ANA MARIA", b.layoutSunarp.propietarioText.text.toString())
        assertEquals("VIGENTE", b.layoutRevtec.tvRevtecState.text.toString())
        assertEquals("RIMAC SEGUROS", b.layoutSoat.nameCompanyText.text.toString())
        assertEquals("Vehículo sin alertas registradas.", b.layoutAlertRobo.messageText.text.toString())
        assertEquals(View.VISIBLE, b.layoutAlertRobo.layoutNotFound.visibility)
        assertEquals("2", b.layoutSatlima.countText.text.toString())
        assertEquals("1", b.layoutSatcallao.tvSatcallaoCount.text.toString())
        assertEquals("L-99-000123", b.layoutLidercom.certificateText.text.toString())
        assertEquals("CIL-778899", b.layoutInfogas.cylinderText.text.toString())
        assertEquals("1", b.layoutSutran.countText.text.toString())
        assertEquals("GRIS", b.layoutDark.colorText.text.toString())
        // The SUNARP progress bar has to be gone once its answer is shown.
        assertEquals(View.GONE, b.layoutSunarp.progressBar.visibility)
    }

    @Test
    fun switchedOffLookupLeavesItsCardHidden() {
        // With all four flags off, the wait watches SOAT and Infogas, which none of these flags
        // govern, so the search has run before the hidden views are checked.
        switches(false)
        val b = search("ABC123").binding
        waitFor { b.layoutSoat.nameCompanyText.text.isNotEmpty() && b.layoutInfogas.plateText.text.isNotEmpty() }

        // The progress bar, result and not-found views are all GONE, showing that the switched-off
        // cards never started loading rather than finished empty.
        for (hidden in listOf(b.layoutSatcallao.progBarSatcallao, b.layoutSatcallao.layoutSatcallaoResult, b.layoutSatcallao.layoutSatcallaoNotFound,
                b.layoutDark.progressBar, b.layoutDark.layoutResult, b.layoutDark.layoutNotFound,
                b.layoutLidercom.resultLayout, b.layoutMercancia.resultLayout)) {
            assertEquals(View.GONE, hidden.visibility)
        }
    }

    @Test
    fun unknownPlateShowsEachCardsNotFoundText() {
        switches(true)
        val b = search("ZZZ999").binding
        // messageView is cast because the binding does not expose it as a TextView.
        waitFor { b.layoutDark.messageText.text.isNotEmpty() && b.layoutSoat.msgText.text.isNotEmpty() && b.layoutMercancia.messageView.let { it as android.widget.TextView }.text.isNotEmpty() }
        waitFor { b.layoutRevtec.tvRevtecMsg.text.isNotEmpty() && b.layoutInfogas.messageText.text.isNotEmpty() && b.layoutLidercom.msgText.text.isNotEmpty()
                && b.layoutSunarp.resultText.text.isNotEmpty() }

        assertEquals("Placa no registrada en SUNARP.", b.layoutSunarp.resultText.text.toString())
        assertEquals("No se encontró revisión técnica para la placa.", b.layoutRevtec.tvRevtecMsg.text.toString())
        assertEquals("No se encontró SOAT para la placa.", b.layoutSoat.msgText.text.toString())
        assertEquals("No se encontró CITV Lidercom para la placa.", b.layoutLidercom.msgText.text.toString())
        assertEquals("La placa no registra autorización de transporte de mercancías.", (b.layoutMercancia.messageView as android.widget.TextView).text.toString())
        assertEquals("La placa no está registrada en Infogas.", b.layoutInfogas.messageText.text.toString())
        assertEquals("La placa no registra permiso de lunas polarizadas.", b.layoutDark.messageText.text.toString())
        assertEquals(View.VISIBLE, b.layoutDark.layoutNotFound.visibility)
    }

    @Test
    fun unknownPlateShowsTheSunarpNotFoundText() {
        // No switches call here, so the four flags are absent after signIn's clear; the SUNARP
        // card still has to report the plate as not found.
        val b = search("ZZZ999").binding
        waitFor { b.layoutSunarp.resultText.text.isNotEmpty() }

        assertEquals("Placa no registrada en SUNARP.", b.layoutSunarp.resultText.text.toString())
        assertTrue(b.layoutSunarp.resultText.isShown)
    }

    @Test
    fun sutranSwitchedOffInSettingsHidesItsCard() {
        // The controller is kept so the activity can be paused and resumed, as when settings opens
        // over it and closes.
        val controller = Robolectric.buildActivity(IntegratedQueryActivity::class.java).setup()
        val b = controller.get().supportFragmentManager.fragments.filterIsInstance<VehicleFragment>().single().binding
        try {
            // Settings opens over the tab, its switch turns SUTRAN off, and the tab comes back.
            controller.pause()
            // The flag is written while the activity is paused, so the test expects the tab to
            // pick it up on resume.
            SessionStore.editor.putBoolean("is_sutran", false).commit()
            controller.resume()
            b.etPlate.setText("ABC123")
            b.btnSearch.performClick()
            waitFor { b.layoutSoat.nameCompanyText.text.isNotEmpty() && b.layoutInfogas.plateText.text.isNotEmpty() }

            // The SUTRAN card is hidden while Infogas still shows, so the flag affects only its
            // own card.
            assertFalse(b.layoutSutran.cardView.isShown)
            assertTrue(b.layoutInfogas.cardView.isShown)
        } finally {
            // Removed even when an assertion fails, so the key does not stay in the session store.
            SessionStore.editor.remove("is_sutran").commit()
        }
    }

    @Test
    fun tappingASeededSatLimaTicketOpensItsDetail() {
        val b = search("ABC123").binding
        waitFor { b.layoutSatlima.countText.text.isNotEmpty() }
        b.layoutSatlima.rootView.performClick()
        val rows = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.layout_content)
        // ABC123 has two SAT Lima tickets in the store, so the dialog lists two rows.
        assertEquals(2, rows.childCount)

        // Each row opens the catalogue entry of its code (the "Código" column).
        for (row in (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }) {
            // The ticket code is the second TextView inside each row's second child group.
            val code = ((row.getChildAt(1) as ViewGroup).getChildAt(1) as TextView).text.toString()
            val before = ShadowDialog.getLatestDialog()
            row.performClick()
            // Waits for a dialog other than the one shown before the click whose tv_codigo
            // matches; a missing view gives "null" through ?. and toString, so the wait continues.
            waitFor { ShadowDialog.getLatestDialog().let { it !== before && it.findViewById<TextView>(R.id.tv_codigo)?.text.toString() == code } }
        }
    }

    @Test
    fun emptyPlateIsRefusedBeforeAnyCall() {
        val before = queries()
        // Both an empty and a blank plate are tried; the idle lets any posted work run before the
        // error is read.
        for (plate in listOf("", "   ")) {
            val b = search(plate).binding
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Ingresa una placa!", b.etPlate.error.toString())
            assertEquals(View.GONE, b.tvQueries.visibility)
        }
        // Neither attempt may use a query from the plan.
        assertEquals(before, queries())
    }

    @Test
    fun plateFromAHistoryEntryIsSearchedAtOnce() {
        // The fragmentType and plate extras make the activity search on opening, with no click;
        // the SOAT card filling shows the search ran.
        val intent = Intent(RuntimeEnvironment.getApplication(), IntegratedQueryActivity::class.java)
            .putExtra("fragmentType", "vehiculo").putExtra("plate", "ABC123")
        val activity = Robolectric.buildActivity(IntegratedQueryActivity::class.java, intent).setup().get()
        val b = activity.supportFragmentManager.fragments.filterIsInstance<VehicleFragment>().single().binding
        waitFor { b.layoutSoat.nameCompanyText.text.isNotEmpty() }

        assertEquals("ABC123", b.etPlate.text.toString())
        assertEquals("RIMAC SEGUROS", b.layoutSoat.nameCompanyText.text.toString())
    }
}
