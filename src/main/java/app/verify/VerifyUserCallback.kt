/*
 * Handles the result of confirming the verification code. Failure hides loading and toasts a
 * message chosen from the exception text. Success builds a UserMain from the activity's phone and
 * email, starts backend user creation and observes it with CreateUserObserver, bound to the
 * activity's lifecycle.
 */
package app.verify

import alert.render.AppUtils
import alert.render.UiDialogs
import androidx.lifecycle.Observer
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import pe.quavenia.ecar.ui.data.rest.request.UserMain
import pe.quavenia.ecar.ui.presentation.activity.verifyuser.VerifyUserActivity
import logging.AppLogger

class VerifyUserCallback(private val activity: VerifyUserActivity): GenericHandler {

    override fun onFailure(exception: Exception?) {
        activity.viewLoading.hide()

        // Requires a non-null exception; the mismatch text chooses the localized toast.
        if (exception!!.message?.contains("CodeMismatchException") == true) {
            // Only this invalid-code text gets the fixed Spanish message, and any other mismatch
            // text is shown as it is.
            if (exception.message!!.contains("Invalid verification code provided")) {
                UiDialogs.showToast(activity, "Código de verificación no válido")
            } else {
                UiDialogs.showToast(activity, exception.message)
            }
        } else {
            // A null message here is shown as the text "null" after the prefix.
            UiDialogs.showToast(activity, "fail 00" + exception.message)
        }

        AppLogger.logger.log("Error => $exception")
    }

    override fun onSuccess() {
        activity.viewLoading.hide()

        AppLogger.logger.log("Usuario Verificado")

        // Phone, email and password must already be set on the activity, or these assertions
        // throw.
        val phone = activity.phone!!
        val email = activity.email!!
        val user = UserMain()
        user.email = email
        user.phone = phone

        // Create ecar user: the backend takes the new user's phone and password as basic credentials
        activity.viewModelV3.createUser("basic " + AppUtils.encodeCredentials(phone, activity.password!!), user)
            .observe(this.activity, Observer(CreateUserObserver(this.activity)))
    }
}
