/*
 * Drives the infraction catalogue and notification inbox screens under Robolectric, against a
 * seeded local database and the backend object from SharedBackend. Each test builds an activity
 * and lets background work finish through waitFor, which idles the main looper between checks. It
 * then reads the adapters and views. The inbox tests write rows in two ways, directly through
 * NotificationRepository.addLocal or by handing a RemoteMessage to EcarMessagingService, and then
 * read them back through NotificationActivity. The seeded database is closed after every test.
 */
package pe.quavenia.ecar.ui.presentation.activity.infracciones

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.complaints.LinkSpan
import com.centinel.ecar.R
import com.google.firebase.messaging.RemoteMessage
import ecar.stub.SharedBackend
import infracciones.InfraccionesAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pe.quavenia.ecar.data.local.closeSeededDatabase
import pe.quavenia.ecar.data.local.entity.Notification
import pe.quavenia.ecar.ui.data.firebase.EcarMessagingService
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import pe.quavenia.ecar.ui.data.rest.repository.NotificationRepository
import pe.quavenia.ecar.ui.presentation.activity.notification.NotificationActivity
import session.SessionStore

/** The screens that list what the local database holds: the seeded infraction catalogue and the notification inbox. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalListScreensTest {
    /**
     * Shared backend object; the token test reads its store to see what onNewToken registered.
     */
    private val stub = SharedBackend.get()

    /**
     * JUnit runs this after every test, including failing ones, so a test's seeded database is
     * closed before the next test builds an activity.
     */
    @After
    fun closeDatabase() {
        closeSeededDatabase()
    }

    @Test
    fun catalogueFiltersByTabAndByCodeAndShowsTheEmptyText() {
        val activity = Robolectric.buildActivity(InfraccionesActivity::class.java).setup().get()
        val binding = activity.binding
        // The cast gives direct access to the adapter's items, so the test can compare codes
        // without a layout pass that would create child views.
        val adapter = binding.recyclerView.adapter as InfraccionesAdapter

        // The first tab (Tránsito) holds 4 of the 5 seeded infractions.
        waitFor { adapter.items.size == 4 && binding.recyclerView.visibility == View.VISIBLE }
        // Tab 1 should hold only P01, and tabTitle follows the selected tab.
        binding.tabLayout.getTabAt(1)!!.select()
        waitFor { adapter.items.map { it.falta } == listOf("P01") }
        assertEquals("INFRACCIONES AL PEATÓN", binding.tabTitle.text.toString())

        // Going back to tab 0 before searching makes the code filter apply within that tab's list.
        // "C7" should match only "C07", so the typed text need not appear verbatim in the code.
        binding.tabLayout.getTabAt(0)!!.select()
        binding.searchText.setText("C7")
        waitFor { adapter.items.map { it.falta } == listOf("C07") }

        // When a code matches nothing, the list is replaced by emptyText: the recycler goes GONE
        // rather than showing zero rows.
        binding.searchText.setText("Z9")
        waitFor { binding.emptyText.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.recyclerView.visibility)
    }

    @Test
    fun notificationsAreListedNewestFirstWithTheirLinksClickable() {
        val context = RuntimeEnvironment.getApplication()
        val repository = NotificationRepository(ApiHelper(RetrofitBuilder.apiService))
        // addLocal suspends, so runBlocking makes sure both rows are stored before the activity is
        // built.
        runBlocking {
            repository.addLocal(context, Notification(title = "Aviso", description1 = "Consulte www.sat.gob.pe hoy"))
            repository.addLocal(context, Notification(title = "Promoción", description1 = "Plan económico"))
        }
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.lv_notification)
        // The safe call covers the time before the adapter is set, while the rows are still
        // loading.
        waitFor { list.adapter?.count == 2 }

        // Row 0 is "Promoción", which was added second, so the inbox lists the newest first.
        val first = list.adapter.getView(0, null, list)
        assertEquals("Promoción", first.findViewById<TextView>(R.id.tv_title).text.toString())
        val description = list.adapter.getView(1, null, list).findViewById<TextView>(R.id.tv_description)
        // single() also checks that the description holds exactly one LinkSpan; the bare host in
        // the text becomes a full https URL.
        val link = (description.text as Spanned).getSpans(0, description.text.length, LinkSpan::class.java).single()
        assertEquals("https://www.sat.gob.pe", link.url)
        // Clicking the span should start an ACTION_VIEW intent. Robolectric records that intent
        // instead of launching anything.
        link.onClick(description)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.sat.gob.pe", opened.dataString)
    }

    @Test
    fun aPushMessageHandedToTheServiceAppearsInTheInbox() {
        // Under these "gcm.n." keys, RemoteMessage reports the values as the notification's title
        // and body.
        val extras = Bundle().apply {
            putString("gcm.n.title", "Alerta de papeleta")
            putString("gcm.n.body", "Su vehículo ABC123 tiene una nueva papeleta")
        }
        // The service is created through Robolectric, and onMessageReceived is called directly, as
        // it would be on delivery.
        Robolectric.buildService(EcarMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(extras))

        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.lv_notification)
        // The inbox should hold just the row the service saved, with its title and body copied
        // unchanged.
        waitFor { list.adapter?.count == 1 }
        val row = list.adapter.getView(0, null, list)
        assertEquals("Alerta de papeleta", row.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Su vehículo ABC123 tiene una nueva papeleta", row.findViewById<TextView>(R.id.tv_description).text.toString())
    }

    @Test
    fun aNewPushTokenIsRegisteredForTheSignedInUser() {
        SessionStore.create(RuntimeEnvironment.getApplication())
        // clear() drops any earlier session keys. commit() writes synchronously, so onNewToken
        // sees user_id "1" at once.
        SessionStore.editor.clear().putString("user_id", "1").commit()
        Robolectric.buildService(EcarMessagingService::class.java).create().get().onNewToken("token-de-prueba")
        // The token is expected under the numeric id 1 parsed from the user_id string.
        assertEquals("token-de-prueba", stub.store().fcmToken(1))
    }

    /** Runs the main looper until [done] holds (the database and the filters work on other threads). */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is five seconds from now.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // idle() runs every task already posted to the main looper, which is where results
            // from background threads are delivered.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        // One last check after the deadline; if done() is still false, this fails with "timed
        // out".
        assertTrue("timed out", done())
    }
}
