/*
 * Tests the app's Room database, reached through AppDatabase.getInstance and the repositories
 * built on it, under Robolectric. It covers the search history order, its update and delete,
 * notifications stored locally, and the catalogue that the first open seeds. All tests share
 * AppDatabase.INSTANCE, and the @After step closes it through closeSeededDatabase so the next test
 * opens a new one. LiveData queries are read with await, which runs the main looper until Room
 * delivers a value that passes a check.
 */
package pe.quavenia.ecar.data.local

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ecar.stub.SharedBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pe.quavenia.ecar.data.local.entity.Notification
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import pe.quavenia.ecar.ui.data.rest.repository.NotificationRepository
import repository.InfraccionesRepository
import repository.SearchHistoryRepositoryImpl

/** The local database as the app builds it (AppDatabase.getInstance) and the repositories on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    /**
     * A getter rather than a stored value, so each use reads the application that Robolectric set
     * up for the running test.
     */
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        // Waits for the five seeded rows, then closes the database and clears
        // AppDatabase.INSTANCE, so getInstance in the next test opens the database anew.
        closeSeededDatabase()
    }

    @Test
    fun searchHistoryIsListedNewestFirstFoundUpdatedAndDeleted() = runBlocking {
        val repository = SearchHistoryRepositoryImpl()
        // insertSearchHistory returns the key of the new row, which is kept to look up the same
        // row through the DAO below.
        val plate = repository.insertSearchHistory(context, SearchHistory(value = "ABC123", type = 1, state = 1))
        repository.insert(context, SearchHistory(value = "12345678", type = 2, state = 1))
        // The rows go in as ABC123 and then 12345678, so a newest-first listing puts 12345678
        // first, and an oldest-first one fails here.
        assertEquals(listOf("12345678", "ABC123"), repository.loadHistory(context).map { it.value })

        val dao = AppDatabase.getInstance(context).marketingCampaignDao()
        // The !! fails the test at once if the key finds no row. copy keeps every other column,
        // and update writes the row back under its primary key.
        dao.update(dao.findById(plate)!!.copy(soat = 1, photo = "foto"))
        assertEquals(1, dao.findById(plate)!!.soat)
        assertEquals("foto", dao.findById(plate)!!.photo)

        // The DAO's deleteAll must empty what the repository lists, which shows that both work on
        // the same table.
        dao.deleteAll()
        assertTrue(repository.loadHistory(context).isEmpty())
    }

    @Test
    fun notificationStoredIsListed() = runBlocking {
        SharedBackend.get() // RetrofitBuilder keeps the first base URL it reads for the whole run
        // Only addLocal and getAllLocal are called, so the test checks the locally stored rows.
        val repository = NotificationRepository(ApiHelper(RetrofitBuilder.apiService))
        repository.addLocal(context, Notification(title = "Aviso", description1 = "Nueva alerta"))
        repository.addLocal(context, Notification(title = "Promoción", description1 = "Plan económico"))
        // The notification added second comes first, the same newest-first order as the history.
        assertEquals(listOf("Promoción", "Aviso"), repository.getAllLocal(context).map { it.title })
    }

    @Test
    fun catalogueSeededOnFirstOpenIsObservedWholeAndByCodeAndAnUnknownCodeGivesNull() {
        // Nothing is inserted here: opening the database seeds it from the bundled assets.
        val repository = InfraccionesRepository(context)

        // Seeding runs on another thread, so an early emission can hold fewer than five rows. The
        // check keeps waiting until all five are there.
        assertEquals(5, repository.getAll().await { it?.size == 5 }!!.size)
        assertEquals("Leve", repository.getByCodigo("C7", "C07").await()!!.calificacion)
        // A code that is not in the catalogue emits null. await counts that as delivered under the
        // default check, so assertNull tests the query result and not a timeout.
        assertNull(repository.getByCodigo("Z9", "Z09").await())
    }

    /** The first value Room computes for this LiveData that passes [until] (null when the query finds no row). */
    private fun <T> LiveData<T>.await(until: (T?) -> Boolean = { true }): T? {
        var value: T? = null
        var delivered = false
        // delivered is worked out again on every emission, so a value that fails the check keeps
        // the loop running and a later value overwrites it.
        val observer = Observer<T> { value = it; delivered = until(it) }
        observeForever(observer)
        // Deadline of 5000 ms. Each pass idles the main looper so that Room's posted updates reach
        // the observer, then sleeps 10 ms, so there are at most about 500 passes.
        val end = System.currentTimeMillis() + 5000
        while (!delivered && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The observer is removed before the assertion, so a timeout does not leave it attached to
        // the LiveData.
        removeObserver(observer)
        // This fails only when nothing passed the check, which keeps a timeout apart from a
        // legitimate null result.
        assertTrue("no value from the database", delivered)
        return value
    }
}
