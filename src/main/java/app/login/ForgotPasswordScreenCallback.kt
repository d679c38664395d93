package app.login

import alert.render.CognitoManager
import alert.render.ForgotPasswordCallbackHandler
import alert.render.UiDialogs
import android.content.Intent
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import pe.quavenia.ecar.ui.presentation.activity.login.ForgotPasswordActivity
import pe.quavenia.ecar.ui.presentation.activity.login.LoginActivity

/**
 * Password reset from the login screen: Cognito sends a code to the phone typed in the login form,
 * the continuation waits in LoginActivity while ForgotPasswordActivity (request 300) asks for the
 * code and the new password, and LoginActivity.onActivityResult continues it.
 */
class ForgotPasswordScreenCallback(private val activity: LoginActivity) : CognitoManager.ForgotPasswordCallback {

    companion object {
        /**
         * LoginActivity.onActivityResult matches this code to continue the reset, so both must
         * stay equal.
         */
        const val REQUEST_FORGOT = 300

        /** "¿Olvidaste tu contraseña?": asks Cognito for a reset code for the phone in the form. */
        fun start(activity: LoginActivity) {
            val phoneField = activity.binding.etLoginPhone
            val phone = phoneField.text.toString().trim()
            // An empty phone stops here with a field error, before the loading view shows and
            // before any Cognito call.
            if (phone.isEmpty()) {
                phoneField.error = "Ingresa tu número de celular"
                phoneField.requestFocus()
                return
            }
            activity.viewLoading.show()
            CognitoManager.getInstance(activity).userPool.getUser(phone)
                .forgotPasswordInBackground(ForgotPasswordCallbackHandler(ForgotPasswordScreenCallback(activity)))
        }
    }

    override fun onResetCodeRequired(continuation: ForgotPasswordContinuation) {
        activity.viewLoading.hide()
        // The continuation is kept on the activity because the code and new password come back
        // later, in onActivityResult.
        activity.forgotPasswordContinuation = continuation
        activity.startActivityForResult(Intent(activity, ForgotPasswordActivity::class.java), REQUEST_FORGOT)
    }

    override fun onSuccess() {
        activity.viewLoading.hide()
        UiDialogs.showInfoDialog(activity, "Tu contraseña fue actualizada. Ingresa con tu nueva contraseña.")
    }

    override fun onFailure(exception: Exception) {
        activity.viewLoading.hide()
        // A null message becomes "", so the contains checks cannot throw. Unmatched errors go to
        // translateError.
        val message = exception.message.orEmpty()
        UiDialogs.showInfoDialog(
            activity, when {
                // These cases are matched by the exception's message text, so a message without
                // the exception name falls through to translateError.
                message.contains("CodeMismatchException") -> "Código de verificación no válido"
                message.contains("UserNotFoundException") -> "El número de celular no está registrado"
                else -> UiDialogs.translateError(message)
            }
        )
    }
}
