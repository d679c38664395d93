/*
 * Runs sign-up end to end under Robolectric: CreateUserActivity sends the form, VerifyUserActivity
 * confirms the SMS code, and the user must then exist on the backend. The code that was sent is
 * read back through CognitoUserPool.deliveredCode. backendLogin signs in through LoginV3Repository
 * to tell whether the backend has the user yet. Answers come from other threads, so waitFor polls
 * the main looper, and what a screen started is read from its shadow.
 */
package pe.quavenia.ecar.ui.presentation.activity.createuser

import alert.render.AppUtils
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import ecar.stub.SharedBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import pe.quavenia.ecar.ui.data.rest.repository.LoginV3Repository
import pe.quavenia.ecar.ui.presentation.activity.verifyuser.VerifyUserActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Sign-up: the form signs up with Cognito, the SMS code is confirmed, and the user is created on the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpTest {

    @Before
    fun backend() {
        // Runs before each test.
        SharedBackend.get()
    }

    /** Waits (main looper and the view model's IO thread) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // 200 checks 25 ms apart, about 5 s in all. It returns without failing and leaves the
        // verdict to the assertions after it.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** Fills the sign-up form and sends it; returns the screen and what it started. */
    private fun signUp(phone: String, password: String): Pair<CreateUserActivity, Intent?> {
        val form = Robolectric.buildActivity(CreateUserActivity::class.java).setup().get()
        form.binding.etCreateName.setText("Ana Pérez")
        form.binding.etCreatePhone.setText(phone)
        form.binding.etCreateEmail.setText("ana@correo.pe")
        form.binding.etCreatePassword.setText(password)
        form.binding.btnActionCreate.performClick()
        // Either outcome ends the wait: a started verification screen on success, or an alert
        // dialog when the form is refused.
        waitFor { shadowOf(form).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null }
        // nextStartedActivity consumes the recorded start, and it is null when the form opened
        // nothing, as for a phone that is already registered.
        return form to shadowOf(form).nextStartedActivity
    }

    private fun verify(intent: Intent, code: String): VerifyUserActivity {
        // Built from the intent the form started, so the screen receives whatever extras the form
        // passed.
        val screen = Robolectric.buildActivity(VerifyUserActivity::class.java, intent).setup().get()
        screen.binding.inputField.setText(code)
        screen.binding.submitButton.performClick()
        return screen
    }

    /** The backend's sign-in of the app (LoginV3Repository): the user, or null when refused. */
    private fun backendLogin(phone: String, password: String) = runBlocking {
        // A refused sign-in surfaces as an exception, which runCatching turns into null so tests
        // can assert that the user does not exist.
        runCatching {
            LoginV3Repository(ApiEcarV3Helper(RetrofitBuilder.apiEcarV3Service))
                .login(phone, "basic " + AppUtils.encodeCredentials(phone, password))
        }.getOrNull()
    }

    @Test
    fun newUserConfirmsTheCodeIsCreatedOnTheBackendAndCanLogIn() {
        val (_, next) = signUp("955500001", "Secreta123")
        assertEquals(VerifyUserActivity::class.java.name, next!!.component!!.className)
        // Before the code is confirmed, the backend must not know the user.
        assertNull(backendLogin("955500001", "Secreta123"))

        val screen = verify(next, CognitoUserPool.deliveredCode("955500001"))
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }

        assertEquals("¡Creamos tu usuarios exitosamente!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // After confirmation the backend sign-in succeeds and returns the email entered in the
        // form.
        assertEquals("ana@correo.pe", backendLogin("955500001", "Secreta123")!!.email)
        // The neutral button closes the success dialog, after which the screen finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun wrongCodeOrTakenPhoneIsRefusedNothingIsCreatedAndTheCodeCanBeResent() {
        val (_, next) = signUp("955500002", "Secreta123")
        // Takes whichever of the two codes differs from the delivered one, so the code sent is
        // wrong in every case.
        val wrong = if (CognitoUserPool.deliveredCode("955500002") == "000000") "111111" else "000000"
        val screen = verify(next!!, wrong)
        waitFor { ShadowToast.getLatestToast() != null }

        assertEquals("Código de verificación no válido", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(backendLogin("955500002", "Secreta123"))
        // The screen stays open so the user can retry.
        assertFalse(screen.isFinishing)
        // "Reenviar código" sends a new code and says where to.
        screen.binding.labelText.performClick()
        // The label changes its text once the resend has been answered.
        waitFor { screen.binding.labelText.text.startsWith("Código de confirmación enviado") }
        // The masked destination keeps only the last four digits of the phone used at sign-up.
        assertEquals("Código de confirmación enviado. Código enviado a +*******0002 via SMS.", screen.binding.labelText.text.toString())

        // A phone already in the user pool: the form says so and opens no verification.
        val (_, none) = signUp("987654321", "Secreta123")
        // No verification screen was started for the taken phone.
        assertNull(none)
        assertEquals("El usuario ya se encuentra registrado!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }
}
