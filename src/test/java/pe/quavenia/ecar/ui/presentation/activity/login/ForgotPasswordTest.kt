/*
 * Walks the forgot-password flow from LoginActivity through ForgotPasswordActivity and back, then
 * tries to log in with each password. existingUser signs up and confirms the phone in the user
 * pool from CognitoManager, and records the same user in the SharedBackend store, so both login
 * attempts have an account. The reset screen is built from the intent that the login screen
 * started for a result. That screen's result is then handed back to the login screen with
 * receiveResult. logIn builds a fresh login screen for each attempt and returns the intent it
 * started, or null when only a dialog appears.
 */
package pe.quavenia.ecar.ui.presentation.activity.login

import alert.render.CognitoManager
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult
import com.centinel.ecar.R
import ecar.stub.SharedBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity

/** Forgot password: the code sent by SMS and a new password reset it; only the new one logs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgotPasswordTest {
    /**
     * Used as the pool username and as the phone in the backend store's sign-up.
     */
    private val phone = "955500003"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 200 times, 25 ms apart, about five seconds in all. On timeout it returns
     * silently, and the caller's asserts then report the outcome.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** A confirmed user of the pool and the backend, with password "Vieja1234". */
    private fun existingUser() {
        val pool = CognitoManager.getInstance(RuntimeEnvironment.getApplication()).userPool
        // onFailure rethrows, so a failed sign-up stops the test instead of being ignored.
        pool.signUpInBackground(phone, "Vieja1234", CognitoUserAttributes(), null, object : SignUpHandler {
            override fun onSuccess(user: CognitoUser?, result: SignUpResult?) {}
            override fun onFailure(exception: Exception) = throw exception
        })
        // Idling after each background call lets its handler run before the next step begins.
        idle()
        // deliveredCode gives the code sent to this phone, which here confirms the sign-up.
        pool.getUser(phone).confirmSignUpInBackground(CognitoUserPool.deliveredCode(phone), false, object : GenericHandler {
            override fun onSuccess() {}
            override fun onFailure(exception: Exception) = throw exception
        })
        idle()
        SharedBackend.get().store().signUp(phone, "Vieja1234", "ana@correo.pe")
    }

    /** Types the phone and password into the login form and taps "Ingresar": the next screen, or null. */
    private fun logIn(password: String): Intent? {
        // Clearing the last dialog keeps the wait below from being satisfied by a dialog left over
        // from an earlier attempt.
        ShadowAlertDialog.reset()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etLoginPhone.setText(phone)
        login.binding.etLoginPassword.setText(password)
        login.binding.btnActionLogin.performClick()
        // Either outcome ends the wait: a started screen means success, and an alert means
        // failure.
        waitFor { shadowOf(login).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null }
        // This consumes the recorded intent. It is null when only the error dialog appeared.
        return shadowOf(login).nextStartedActivity
    }

    @Test
    fun resetWithTheSentCodeLogsInWithTheNewPasswordOnly() {
        existingUser()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etLoginPhone.setText(phone)
        // The phone is typed before the link is tapped, because the reset screen is built from the
        // intent this tap starts.
        login.binding.tvLoginForgotPassword.performClick()
        waitFor { shadowOf(login).peekNextStartedActivityForResult() != null }
        val request = shadowOf(login).nextStartedActivityForResult
        // Emptying the queue leaves nothing from this tap behind when the result comes back.
        shadowOf(login).clearNextStartedActivities()
        // 300 is the request code the login screen uses; the result below is routed back through
        // the same request intent.
        assertEquals(300, request.requestCode)

        val reset = Robolectric.buildActivity(ForgotPasswordActivity::class.java, request.intent).setup().get()
        // The code most recently delivered to this phone, together with a new password.
        reset.findViewById<EditText>(R.id.et_forgot_code).setText(CognitoUserPool.deliveredCode(phone))
        reset.findViewById<EditText>(R.id.et_forgot_password).setText("Nueva1234")
        reset.findViewById<View>(R.id.btn_action_forgot).performClick()
        // The click sets RESULT_OK synchronously, so no idling is needed before reading it.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).resultCode)
        // receiveResult matches the original request intent and calls the login screen's
        // onActivityResult, which should show the confirmation dialog.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(reset).resultIntent)
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("Tu contraseña fue actualizada. Ingresa con tu nueva contraseña.",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // The old password no longer works: no screen starts, and the credentials error dialog
        // shows.
        assertNull(logIn("Vieja1234"))
        assertEquals("Número de celular o contraseña incorrectos", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // The new password opens IntegratedQueryActivity.
        assertEquals(IntegratedQueryActivity::class.java.name, logIn("Nueva1234")!!.component!!.className)
    }
}
