/*
 * Handles the three outcomes of a sign-up request on the create-user screen. Each outcome first
 * hides the screen's loading view and logs a message. A delivered verification code opens the
 * verification screen, carrying the password, phone and email. A failure shows an info dialog
 * instead.
 */
package createuser

import alert.render.CognitoManager
import alert.render.UiDialogs
import android.content.Intent
import android.view.View
import kotlin.jvm.internal.Ref
import logging.AppLogger
import pe.quavenia.ecar.ui.presentation.activity.createuser.CreateUserActivity
import pe.quavenia.ecar.ui.presentation.activity.verifyuser.VerifyUserActivity

class SignUpScreenCallback(
    @JvmField val activity: CreateUserActivity,
    @JvmField val view: View?,
    @JvmField val password: String,
    @JvmField val phoneHolder: Ref.ObjectRef<String>,
    @JvmField val email: String
) : CognitoManager.SignUpCallback {
    override fun onSuccess() {
        activity.viewLoading.hide()
        AppLogger.log("Registrado sin verificacion")
    }

    override fun onCodeDelivered(codeDeliveryDetails: String, contactMedium: String) {
        activity.viewLoading.hide()
        AppLogger.log("Requiere verificacion")
        val intent = Intent(view?.context, VerifyUserActivity::class.java)
        intent.putExtra("pwd", password)
        // The phone is read from the holder when the code arrives, not when the callback is built,
        // so changes made to it in between are carried.
        intent.putExtra("phone", phoneHolder.element)
        intent.putExtra("email", email)
        activity.startActivity(intent)
    }

    override fun onFailure(ex: Exception) {
        activity.viewLoading.hide()
        AppLogger.log("Fallo el registro")
        // The duplicate-user case is found by searching the exception message text. Any other
        // failure shows the raw message, which may be null.
        if (ex.message?.contains("UsernameExistsException") == true) {
            UiDialogs.showInfoDialog(activity, "El usuario ya se encuentra registrado!")
        } else {
            UiDialogs.showInfoDialog(activity, ex.message)
        }
    }

}
