/*
 * Drives the person tab end to end under Robolectric. Each test hosts a VehicleFragment in a bare
 * BaseActivity, writes a session into SessionStore, types a DNI and presses search, then pumps the
 * main looper until the cards it checks are filled. The used-query count is read straight from the
 * backend's user record before searching. The tests therefore assert that one search adds exactly
 * one to both the record and the on-screen "Consultas" line, whatever count earlier searches left.
 */
package app.integrated.query

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import ecar.stub.SharedBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.SessionStore

/** The person tab of the main screen searching DNIs against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PersonTabTest {

    /** Hosts the tab as the main screen does: a BaseActivity with the tab in its container. */
    class Host : BaseActivity() {
        /**
         * setTheme comes before super.onCreate so that the theme applies to views inflated
         * afterwards; the FrameLayout carries fragment_container so that openTab can add the
         * fragment into it.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        }
    }

    /**
     * The backend object that the fragment's lookups answer from; the tests read its user records
     * and add to them directly.
     */
    private val stub = SharedBackend.get()

    /**
     * Set only by openTab, so every test must call openTab before touching fragment.binding.
     */
    private lateinit var fragment: VehicleFragment

    /** Signs in user [phone] (id [id]): the session the login leaves, the stand-in's password set to match. */
    private fun openTab(phone: String, id: String) {
        // setup() takes the host through create, start and resume, so the container exists before
        // the transaction below; the session is written after that but before the fragment is
        // added.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // commit() writes synchronously, so both keys are in place before the fragment is created;
        // the phone number goes under the user_email key.
        SessionStore.editor.putString("user_id", id).putString("user_email", phone).commit()
        fragment = VehicleFragment()
        // commitNow attaches the fragment and builds its view before returning, so
        // fragment.binding is usable as soon as openTab ends.
        host.supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitNow()
    }

    /**
     * Loops over idling the main looper and sleeping 20 ms until done() holds or 10 s pass. It
     * never fails on timeout, so the assertions report whatever is missing. The final idle runs
     * anything posted after the condition turned true.
     */
    private fun search(dni: String, done: () -> Boolean) {
        fragment.binding.etCode.setText(dni)
        fragment.binding.btnSearch.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads plan.currentqueries from the user record keyed by phone; it throws if that user or its
     * plan is absent.
     */
    private fun queriesUsed(phone: String) =
        stub.store().userByPhone(phone).getAsJsonObject("plan").get("currentqueries").asInt

    /**
     * The wait covers four cards that fill independently; for this DNI the rewards card ends on
     * its not-found view, so that is what the wait watches.
     */
    @Test
    fun dniInTheStoreFillsEveryCardAndCountsOneQuery() {
        openTab("987654321", "1")
        val b = fragment.binding
        val used = queriesUsed("987654321")
        search("44556677") { b.layoutCardSatlima.countText.text.isNotEmpty() && b.layoutCardRedam.dniText.text.isNotEmpty()
                && b.layoutCardRewards.cardNotFound.visibility == View.VISIBLE && b.layoutCardLic.numberText.text.isNotEmpty() }

        // With used = 5, both the label and the record must read 6 after one search, and the label
        // shows "Consultas: 6/150".
        assertEquals("Consultas: ${used + 1}/150", b.consultasText.text.toString())
        assertEquals(used + 1, queriesUsed("987654321"))
        assertEquals("QUISPE MAMANI, LUIS ALBERTO", b.layoutCardDni.nameText.text.toString())
        assertEquals("Género: Masculino", b.layoutCardDni.genderText.text.toString())
        assertEquals("Q44556677", b.layoutCardLic.numberText.text.toString())
        assertEquals("Licencia Electrónica", b.layoutCardLic.typeText.text.toString())
        assertEquals("01234-2023-0-0901-JP-FC-02", b.layoutCardRedam.processText.text.toString())
        assertEquals("QUISPE ROJAS, MATEO", b.layoutCardRedam.demandingText.text.toString())
        assertEquals("1", b.layoutCardSatlima.countText.text.toString())
        // Only the leading "S/ 428" is pinned; the characters after it are not checked.
        assertTrue(b.layoutCardSatlima.oweText.text.toString().startsWith("S/ 428"))
        // The SAT Lima card opens the bottom sheet listing its tickets.
        b.layoutCardSatlima.rootView.performClick()
        // No looper idle is needed here: the test expects the bottom sheet to be the latest dialog
        // right after the click.
        assertTrue(ShadowDialog.getLatestDialog() is com.google.android.material.bottomsheet.BottomSheetDialog)

        // A wanted person: the rewards card shows the MININTER record.
        search("10203040") { b.layoutCardRewards.cardFound.visibility == View.VISIBLE }
        // This second search reuses the same fragment, so the wait watches cardFound; cardNotFound
        // is still visible from the first search. The counter has moved once per search, to used +
        // 2.
        assertEquals("CARLOS ENRIQUE RAMOS DÍAZ", b.layoutCardRewards.nameText.text.toString())
        assertEquals("S/30 000", b.layoutCardRewards.amountText.text.toString())
        assertEquals("Consultas: ${used + 2}/150", b.consultasText.text.toString())
    }

    /**
     * 11112222 has no record; the wait watches the texts that carry each card's not-found message.
     */
    @Test
    fun dniNotInTheStoreShowsEachCardsNotFoundText() {
        openTab("987654321", "1")
        val b = fragment.binding
        search("11112222") { b.layoutCardDni.nameText.text.isNotEmpty() && b.layoutCardRedam.notFoundText.text.isNotEmpty()
                && b.layoutCardLic.responseText.text.isNotEmpty() }

        assertEquals("DNI no encontrado", b.layoutCardDni.nameText.text.toString())
        assertEquals("No se encontró licencia de conducir para el DNI.", b.layoutCardLic.responseText.text.toString())
        // Beyond the text being set, the not-found container itself must be visible.
        assertEquals(View.VISIBLE, b.layoutCardLic.noFoundCardView.visibility)
        assertEquals("No registra deudas alimentarias.", b.layoutCardRedam.notFoundText.text.toString())
        assertEquals(View.VISIBLE, b.layoutCardRedam.notFoundLayout.visibility)
    }

    @Test
    fun dniNotWantedShowsTheRewardsNotFoundText() {
        openTab("987654321", "1")
        // The card is captured before the search, so the wait and the lookup inside it act on the
        // same view.
        val card = fragment.binding.layoutCardRewards.cardNotFound
        search("44556677") { card.visibility == View.VISIBLE }

        val text = card.findViewById<TextView>(R.id.tv_rewards_not_found)
        // isShown also requires every ancestor to be visible, which is stronger than the card's
        // own visibility.
        assertTrue(text.isShown)
        assertEquals("No figura en la lista de requisitoriados", text.text.toString())
    }

    @Test
    fun usedUpPlanShowsThePaymentPlanDialogAndSearchesNoCard() {
        // A user of its own with the plan used up: another class may buy a plan for the stand-in's 912345678.
        val user = stub.store().signUp("955500101", "Clave789", "plan@correo.pe")
        // Making currentqueries equal to maxqueries leaves no query left, e.g. 150 of 150.
        user.getAsJsonObject("plan").run { addProperty("currentqueries", get("maxqueries").asInt) }
        // The session takes the id from the record that signUp returned, so the fragment acts as
        // this new user.
        openTab("955500101", user.get("id").asString)
        val b = fragment.binding
        // The wait only needs some dialog to appear; the next line checks that it is the
        // payment-plan one.
        search("44556677") { ShadowDialog.getLatestDialog() != null }

        assertTrue(ShadowDialog.getLatestDialog() is alert.render.PaymentPlanDialog)
        // The counter line stays GONE, the DNI name stays empty and its data layout stays GONE,
        // showing that the search stopped before any card was queried.
        assertEquals(View.GONE, b.consultasText.visibility)
        assertEquals("", b.layoutCardDni.nameText.text.toString())
        assertEquals(View.GONE, b.layoutCardDni.dataLayout.visibility)
    }
}
