/*
 * Opens HistorialActivity under Robolectric over search history rows inserted beforehand, then
 * checks the list order and what a tap does. openWith inserts the entries through
 * SearchHistoryRepositoryImpl, opens the screen and waits until the ListView's adapter holds
 * exactly that many rows. Taps go through tap, which gives performItemClick a row view built by
 * the adapter. The database is closed before each test, so rows stored by earlier tests do not
 * change the counts.
 */
package pe.quavenia.ecar.ui.presentation.activity.history

import android.app.Application
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import com.centinel.ecar.R
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pe.quavenia.ecar.data.local.closeSeededDatabase
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.presentation.activity.complaint.ComplaintRegisterActivity
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity
import repository.SearchHistoryRepositoryImpl

/** The search history screen: stored searches newest first; a tap reopens the search or shows the ECar GO results. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistorialActivityTest {

    /** Other test classes leave the database of their own run open: each test here starts on an empty one. */
    @Before
    fun closeDatabase() {
        // closeSeededDatabase clears AppDatabase.INSTANCE after closing it, so the repository
        // below opens the database anew.
        closeSeededDatabase()
    }

    private fun openWith(vararg entries: SearchHistory): Pair<HistorialActivity, ListView> {
        val context = RuntimeEnvironment.getApplication()
        // Inserted in argument order, so the last argument becomes the newest row and is shown
        // first.
        runBlocking { entries.forEach { SearchHistoryRepositoryImpl().insert(context, it) } }
        val activity = Robolectric.buildActivity(HistorialActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.lv_historial)
        val end = System.currentTimeMillis() + 5000
        // adapter?.count stays null until the screen sets its adapter. The loop idles the main
        // looper every 10 ms, for up to 5 s, until the count matches.
        while (list.adapter?.count != entries.size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The count must match exactly, so a leftover row would fail here.
        assertEquals(entries.size, list.adapter.count)
        return activity to list
    }

    /**
     * The ListView is never laid out in the test and has no child rows, so the row view is built
     * by the adapter and passed along with id 0.
     */
    private fun ListView.tap(position: Int) = performItemClick(adapter.getView(position, null, this), position, 0)

    @Test
    fun entriesAreNewestFirstAndATapReopensTheMainScreenOnTheRightTab() {
        val (activity, list) = openWith(SearchHistory(value = "ABC123", type = 1, state = 1), SearchHistory(value = "12345678", type = 2, state = 1))
        // Row 0 is the entry inserted last.
        assertEquals("12345678", list.adapter.getView(0, null, list).findViewById<TextView>(R.id.tv_historial_plate).text.toString())

        // Row 1 is ABC123, of type 1. The main screen must open on the vehicle tab with that
        // plate, and the history screen must close.
        list.tap(1)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(IntegratedQueryActivity::class.java.name, started.component!!.className)
        assertEquals("vehiculo", started.getStringExtra("fragmentType"))
        assertEquals("ABC123", started.getStringExtra("plate"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEcarGoEntryShowsItsResultsAndReportOpensTheComplaintRegister() {
        val (activity, list) = openWith(SearchHistory(value = "XYZ789", type = 4, soat = 1, state = 1))
        // A type 4 entry opens a results dialog for its plate instead of reopening the main
        // screen.
        list.tap(0)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Placa: XYZ789", dialog.findViewById<TextView>(R.id.tv_plate).text.toString())

        // Report starts the complaint register for that plate and closes the dialog.
        dialog.findViewById<android.view.View>(R.id.btn_report).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ComplaintRegisterActivity::class.java.name, started.component!!.className)
        assertEquals("XYZ789", started.getStringExtra("plate"))
        assertFalse(dialog.isShowing)
    }
}
