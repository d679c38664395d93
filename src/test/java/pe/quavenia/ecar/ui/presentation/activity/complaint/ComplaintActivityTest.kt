/*
 * Runs the complaint list screens against the shared backend stub under Robolectric. Each test
 * first writes a signed-in user into SessionStore. One test registers an alert through
 * ComplaintRepository, finds it in ComplaintActivity's list and cancels it from its row. It then
 * checks both the list and the stub's store. The other test opens DetalleAlertaActivity with only
 * a plate. Lists load on IO threads, so waitFor polls the main looper and plates reads them out of
 * the RecyclerView's adapter.
 */
package pe.quavenia.ecar.ui.presentation.activity.complaint

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.complaints.ComplaintListAdapter
import com.centinel.ecar.R
import ecar.stub.SharedBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import pe.quavenia.ecar.ui.data.rest.repository.ComplaintRepository
import pe.quavenia.ecar.ui.data.rest.request.ComplaintRequest
import pe.quavenia.ecar.ui.presentation.activity.detalleAlerta.DetalleAlertaActivity
import session.SessionStore

/** The alert lists against the backend stand-in (user 987654321 signed in; XYZ789 has a live alert). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComplaintActivityTest {
    /**
     * Used to read the complaints that the stub has stored.
     */
    private val stub = SharedBackend.get()

    @Before
    fun signIn() {
        // SessionStore is created on the test's application before its editor is used. clear then
        // drops anything left by other tests before user 1 is written.
        SessionStore.create(RuntimeEnvironment.getApplication())
        SessionStore.editor.clear().putString("user_id", "1").putString("user_email", "987654321").commit()
    }

    /** Runs the main looper until [done] holds (the calls answer on IO threads). */
    private fun waitFor(done: () -> Boolean) {
        // A 15 s deadline, checked every 20 ms; unlike the wait helpers in the other files, this
        // one throws on timeout.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("the alert list never loaded")
    }

    /**
     * as? gives null until the adapter is a ComplaintListAdapter, so waitFor can poll before the
     * list has loaded.
     */
    private fun plates(list: RecyclerView) =
        (list.adapter as? ComplaintListAdapter)?.complaints?.map { it.placa }

    @Test
    fun registeredAlertWithPhotoIsListedAndCancellingRemovesIt() {
        runBlocking {
            // The alert is registered through the app's own repository with the same "basic "
            // token header, so it is on the backend before the screen loads.
            ComplaintRepository(ApiEcarV3Helper(RetrofitBuilder.apiEcarV3Service)).register(
                "1", "basic " + SessionStore.getToken(),
                ComplaintRequest(placa = "CMP101", tipoAlerta = "VEHICULO ROBADO", photos = listOf("iVBORw0KGgo="))
            )
        }
        val activity = Robolectric.buildActivity(ComplaintActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_complaints)
        waitFor { plates(list)?.contains("CMP101") == true }
        val listed = plates(list)!!
        // The alert that was already on the backend is listed next to the new one.
        assertTrue(listed.contains("XYZ789"))
        val registered = (list.adapter as ComplaintListAdapter).complaints.single { it.placa == "CMP101" }
        assertEquals(1, registered.photos!!.size)

        // A row click asks before cancelling; on yes the alert is voided and the list reloads.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // RecyclerView creates row views only on layout. The 4000-pixel tall layout gives the rows
        // child views, so a row can be found by its text.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_complaint_plate).text == "Placa: CMP101" }
        // The row click opens a confirmation dialog, and its positive button cancels the alert.
        row.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { plates(list)?.contains("CMP101") == false }
        // Subtracting the plate from the earlier list also checks that the remaining rows keep
        // their order.
        assertEquals(listed - "CMP101", plates(list))
        // User 1's complaints in the stub no longer hold the plate, so the cancellation reached
        // the backend and not only the list.
        assertTrue(stub.store().complaints(1, null).none { it.asJsonObject.get("placa").asString == "CMP101" })
    }

    @Test
    fun plateAlertsOpenedWithOnlyThePlateAreFetched() {
        // Only the PLACA extra is set.
        val intent = Intent(RuntimeEnvironment.getApplication(), DetalleAlertaActivity::class.java).putExtra("PLACA", "XYZ789")
        val activity = Robolectric.buildActivity(DetalleAlertaActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_complaints)
        waitFor { plates(list) != null }
        // Only that plate's alerts are listed, and the title is built from the plate.
        assertEquals(listOf("XYZ789"), plates(list))
        assertEquals("Alertas de XYZ789", activity.title)
    }
}
