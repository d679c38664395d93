// Compiled once ComplaintRegisterActivity is (it names app.ui.clicks.NavigationClickListener, which needs
// SearchPersonActivity, and IntegratedQueryActivity): move to src/test/java. Passes with them.
package pe.quavenia.ecar.ui.presentation.activity.complaint

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ecar.stub.SharedBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity
import session.SessionStore
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.Base64

/** The "Alerta ECar" form against the backend stand-in (user 987654321 signed in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComplaintRegisterActivityTest {
    /**
     * The shared backend whose store the tests read back to see what the form saved.
     */
    private val stub = SharedBackend.get()

    @Before
    fun signIn() {
        SessionStore.create(RuntimeEnvironment.getApplication())
        // commit writes at once, so the activity built next already sees user 1, the id that
        // stored() and the complaint counts query by.
        SessionStore.editor.clear().putString("user_id", "1").putString("user_email", "987654321").commit()
    }

    private fun waitFor(done: () -> Boolean) {
        // Gives up after 15 seconds with an AssertionError, so a form that never answers fails
        // with a clear message.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // Idles before checking, so work already posted is seen on the first pass.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("the form never got its answer")
    }

    private fun open() = Robolectric.buildActivity(ComplaintRegisterActivity::class.java).setup().get()

    private fun stored(plate: String) = stub.store().complaints(1, plate)

    @Test
    fun sunarpLookupFillsTheSixVehicleFields() {
        val activity = open()
        val step1 = activity.binding.layoutContent.contentStep1
        step1.etComplaintPlate.setText("ABC123")
        // The search icon starts the lookup; the test waits for etMarca to fill, then checks all
        // six fields.
        step1.ivSearchPlate.performClick()
        waitFor { step1.etMarca.text.isNotEmpty() }
        // Expected values follow the list below: engine number, serial, make, model, year, colour.
        assertEquals(listOf("2NZ1234567", "JTDBT923X71012345", "TOYOTA", "YARIS", "2018", "GRIS"),
            listOf(step1.etNumMotor, step1.etNumSerie, step1.etMarca, step1.etModelo, step1.etAnoFab, step1.etColor)
                .map { it.text.toString() })
    }

    @Test
    fun saveWithoutPlateIsRefused() {
        val activity = open()
        // Counted before the click, so the check is that this save added nothing, whatever earlier
        // tests stored.
        val before = stub.store().complaints(1, null).size()
        activity.binding.layoutContent.btnComplaintSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ingrese la placa del vehículo.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(before, stub.store().complaints(1, null).size())
    }

    @Test
    fun alertTypePickerClosesOnARotationAndSetsTheTypeWhenOpenedAgain() {
        val screen = Robolectric.buildActivity(ComplaintRegisterActivity::class.java).setup()
        screen.get().binding.layoutContent.contentStep3.etComplaintType.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating rebuilds the open picker from saved state, and the assertion below requires
        // it to be gone afterwards.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = screen.get()
        assertNull(activity.supportFragmentManager.findFragmentByTag("complaint_type"))

        activity.binding.layoutContent.contentStep3.etComplaintType.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("complaint_type") as DialogFragment
        val list = (picker.dialog as AlertDialog).listView
        // Position 2 is the third alert type, VEHICULO SOSPECHOSO. The reopened picker's callback
        // must write it into the field.
        list.performItemClick(list, 2, 2)
        assertEquals("VEHICULO SOSPECHOSO", activity.binding.layoutContent.contentStep3.etComplaintType.text.toString())
    }

    @Test
    fun alertWithPickedPhotoAndRewardIsStored() {
        val activity = open()
        val form = activity.binding.layoutContent
        form.contentStep1.etComplaintPlate.setText("CMP202")
        form.contentStep3.swComplaintReward.isChecked = true
        // Typed as two keystrokes, 5 then 0, and stored as S/0.50, so the typed digits are read as
        // hundredths: 50 becomes 0.50.
        form.contentStep3.etComplaintReward.append("5")
        form.contentStep3.etComplaintReward.append("0")

        // The picker hands back the image's Uri; the form scales it and keeps it as Base64.
        form.contentStep3.ivImage1.performClick()
        // Captures the picker's intent so that receiveResult answers that same request.
        val pick = shadowOf(activity).nextStartedActivity
        val uri = Uri.parse("content://media/external/images/1")
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The content resolver answers the Uri with a solid red 40x20 PNG.
        shadowOf(activity.contentResolver).registerInputStream(uri, png.toByteArray().inputStream())
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))

        form.btnComplaintSave.performClick()
        // Polls the store because the save completes later.
        waitFor { !stored("CMP202").isEmpty }
        val alert = stored("CMP202")[0].asJsonObject
        assertEquals(1, alert.getAsJsonArray("photos").size())
        // The picture behind the Uri is what is stored: 40x20 scaled to 512x256, still red.
        val photo = Base64.getDecoder().decode(alert.getAsJsonArray("photos")[0].asJsonObject.get("photoBase64").asString)
        val sent = BitmapFactory.decodeByteArray(photo, 0, photo.size)
        // Point (256,128) is the centre of the 512x256 image, which keeps the 2:1 ratio of the
        // 40x20 source.
        assertEquals(listOf(512, 256, Color.RED), listOf(sent.width, sent.height, sent.getPixel(256, 128)))
        // No type was picked on this form, yet VEHICULO ROBADO is expected.
        assertEquals("VEHICULO ROBADO", alert.get("tipoAlerta").asString)
        // Non-breaking spaces are stripped so the check does not depend on where the currency
        // format puts them.
        assertEquals("S/0.50", alert.get("recompensa").asString.replace("\u00A0", ""))
        // A second after the "registered" toast the form goes back to the main screen.
        waitFor { ShadowToast.getTextOfLatestToast() == "Alerta registrada exitosamente." }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The picker's intent was already taken from the queue, so the next started activity is
        // the move to IntegratedQueryActivity.
        assertEquals(IntegratedQueryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
