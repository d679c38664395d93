/*
 * Opens SearchPersonActivity as a signed-in user and checks both how a DNI is validated and what a
 * search fills in. open writes the session, builds an intent with an optional documentId extra,
 * and starts the screen. queriesUsed reads the user's plan counter from the SharedBackend store,
 * so each test can compare it before and after. A seven-digit DNI should be rejected with a dialog
 * and leave the counter unchanged. A documentId extra should start a search as soon as the screen
 * opens, spending one query.
 */
package pe.quavenia.ecar.ui.presentation.activity.searchPerson

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import ecar.stub.SharedBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import session.SessionStore

/** The older DNI search screen, opened with a plain intent (or with a "documentId") against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchPersonActivityTest {

    private val stub = SharedBackend.get()

    /**
     * Reads plan.currentqueries from the JSON record stored for this phone.
     */
    private fun queriesUsed() = stub.store().userByPhone("987654321").getAsJsonObject("plan").get("currentqueries").asInt

    private fun open(documentId: String?): SearchPersonActivity {
        SessionStore.create(RuntimeEnvironment.getApplication())
        // user_email holds the same phone that queriesUsed looks up, so the counter read is this
        // user's.
        SessionStore.editor.putString("user_id", "1").putString("user_email", "987654321").commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchPersonActivity::class.java)
        // The extra is added only when documentId is given, so open(null) starts the screen with a
        // plain intent.
        documentId?.let { intent.putExtra("documentId", it) }
        return Robolectric.buildActivity(SearchPersonActivity::class.java, intent).setup().get()
    }

    @Test
    fun sevenDigitDniIsRefusedBeforeAnyCall() {
        val used = queriesUsed()
        val activity = open(null)
        // Seven digits, one short of the eight-digit DNI used in the extra test.
        activity.binding.include.etCode.setText("4455667")
        activity.binding.include.btnSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Ingresa un DNI válido!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The counter is unchanged, so the length check happens before any backend call.
        assertEquals(used, queriesUsed())
        // The query count label stays hidden when no search has run.
        assertEquals(View.GONE, activity.binding.include.consultasText.visibility)
    }

    @Test
    fun documentIdExtraSearchesAtOnce() {
        val used = queriesUsed()
        val activity = open("44556677")
        val card = activity.binding.include
        // Polls for up to ten seconds until all four cards have content. On timeout it only
        // breaks, and the asserts below report which card is missing.
        val end = System.currentTimeMillis() + 10_000
        while (card.layoutCardRedam.dniText.text.isEmpty() || card.layoutCardDni.nameText.text.isEmpty()
            || card.layoutCardRewards.cardNotFound.visibility != View.VISIBLE || card.layoutCardLic.numberText.text.isEmpty()) {
            if (System.currentTimeMillis() > end) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The count is one higher than before the search; 150 is the limit shown for this user.
        assertEquals("Consultas: ${used + 1}/150", card.consultasText.text.toString())
        assertEquals("QUISPE MAMANI, LUIS ALBERTO", card.layoutCardDni.nameText.text.toString())
        assertEquals("Q44556677", card.layoutCardLic.numberText.text.toString())
        assertEquals("2 JUZGADO DE PAZ LETRADO", card.layoutCardRedam.jurisdictionText.text.toString())
        // For this DNI the rewards card shows its not-found view.
        assertTrue(card.layoutCardRewards.cardNotFound.visibility == View.VISIBLE)
    }
}
