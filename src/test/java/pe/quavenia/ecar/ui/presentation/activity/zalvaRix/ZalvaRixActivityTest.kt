/*
 * Drives ZalvaRixActivity's capture flow. StillCamera.picture sets the file that the next capture
 * hands over, and clicking btnCapture runs the screen's capture callback. The view model's
 * photoItems then tracks the photo from "loading" to "success" or "error". goUsed reads the user's
 * counter from the SharedBackend store, and history reads type-4 entries through
 * SearchHistoryRepositoryImpl, so each test compares both before and after a capture. open signs
 * in the given user, and waitFor polls the main looper for up to 15 seconds.
 */
package pe.quavenia.ecar.ui.presentation.activity.zalvaRix

import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import ecar.device.StillCamera
import ecar.stub.SharedBackend
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pe.quavenia.ecar.data.local.entity.SearchHistory
import repository.SearchHistoryRepositoryImpl
import session.SessionStore

/**
 * ECar GO against the backend stand-in: the camera stand-in hands the screen a picture file, the
 * app's own capture callback sends it for plate recognition.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZalvaRixActivityTest {
    private val stub = SharedBackend.get()

    private fun open(phone: String, id: String): ZalvaRixActivity {
        SessionStore.create(RuntimeEnvironment.getApplication())
        // clear() drops any earlier user's keys, so only the given id and phone remain.
        SessionStore.editor.clear().putString("user_id", id).putString("user_email", phone).commit()
        return Robolectric.buildActivity(ZalvaRixActivity::class.java).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // Unlike a silent poll, this throws on timeout, so a stuck capture fails the test here.
        throw AssertionError("ECar GO never finished")
    }

    /**
     * Reads the goUsed field from the JSON record stored for this phone.
     */
    private fun goUsed(phone: String) = stub.store().userByPhone(phone).get("goUsed").asInt

    private fun history(): List<SearchHistory> =
        SearchHistoryRepositoryImpl().loadHistory(RuntimeEnvironment.getApplication()).filterIsInstance<SearchHistory>().filter { it.type == 4 }

    private fun capture(activity: ZalvaRixActivity, picture: File) {
        // The picture is set before the click, so the capture triggered next hands over this file.
        StillCamera.picture = picture
        activity.binding.btnCapture.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun knownPhotoReadsItsPlateWithChecksCountsOneQueryAndIsSaved() {
        val photo = File("stubs/data/go/ABC123.png")
        val activity = open("987654321", "1")
        // Waiting for the quota label and maxQueries first means the counter read next is the
        // value before the capture.
        waitFor { activity.binding.tvQueries.text.isNotEmpty() && activity.viewModel.maxQueries.value != null }
        val before = goUsed("987654321")
        val saved = history().size

        capture(activity, photo)
        // The test also waits for a history entry that has a photo, so the save has finished
        // before the counts are compared.
        waitFor { activity.viewModel.photoItems.value!!.single().status != "loading" && history().any { it.photo.isNotEmpty() } }

        val item = activity.viewModel.photoItems.value!!.single()
        assertEquals("success", item.status)
        assertEquals("ABC123", item.vehicleData!!.plateNumber)
        assertTrue(item.vehicleData!!.tieneSoat && item.vehicleData!!.tieneRevision && item.vehicleData!!.tienelunas)
        assertEquals(before + 1, goUsed("987654321"))
        // The label shows the new count over this user's limit.
        assertEquals("Consultas ECar GO: ${before + 1}/10", activity.binding.tvQueries.text.toString())
        val entry = history().first()
        assertEquals(saved + 1, history().size)
        // The first history entry should be the new one, with each check flag stored as 1 and the
        // same base64 image the item holds.
        assertEquals(listOf("ABC123", 1, 1, 1, item.base64), listOf(entry.value, entry.soat, entry.revisionT, entry.lunasP, entry.photo))
    }

    @Test
    fun unknownPhotoShowsNoPlateAndSavesNothing() {
        val picture = File.createTempFile("car", ".png")
        // A blank 20x10 PNG in which no plate should be found.
        picture.outputStream().use { Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = open("987654321", "1")
        waitFor { activity.binding.tvQueries.text.isNotEmpty() && activity.viewModel.maxQueries.value != null }
        val saved = history().size

        capture(activity, picture)
        waitFor { activity.viewModel.photoItems.value!!.single().status != "loading" }
        // Measuring and laying out by hand makes the RecyclerView create its view holders; without
        // it, findViewHolderForAdapterPosition returns null.
        activity.recyclerView.measure(0, 0); activity.recyclerView.layout(0, 0, 1000, 2000)

        assertEquals("error", activity.viewModel.photoItems.value!!.single().status)
        val row = activity.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("✗ Placa no identificada", row.findViewById<TextView>(com.centinel.ecar.R.id.statusTextView).text.toString())
        assertEquals(saved, history().size)
    }

    @Test
    fun usedUpQuotaRefusesTheCaptureWithThePlanMessage() {
        // User 2 has used up the quota, so opening the screen should show a dialog on its own.
        val activity = open("912345678", "2")
        waitFor { ShadowDialog.getLatestDialog() != null }
        // That first dialog is dismissed, so the one read after the capture is the refusal.
        ShadowDialog.getLatestDialog().dismiss()

        capture(activity, File("stubs/data/go/ABC123.png"))

        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.contains("plan"))
        // No photo item was added and the counter stays at 3, so the refused capture spent
        // nothing.
        assertTrue(activity.viewModel.photoItems.value!!.isEmpty())
        assertEquals(3, goUsed("912345678"))
    }
}
