/*
 * Reports the result of a confirmation-code request on VerifyUserActivity: both paths hide the
 * loading view, then either show where the code went or show an info dialog.
 */
package app.verify

import alert.render.CognitoManager
import alert.render.UiDialogs
import pe.quavenia.ecar.ui.presentation.activity.verifyuser.VerifyUserActivity

class VerificationScreenCallback(private val activity: VerifyUserActivity) : CognitoManager.VerificationCallback {
    override fun onCodeDelivered(
        activeMFA: String,
        destinationEmail: String
    ) {
        activity.viewLoading.hide()

        // Names the destination and the MFA medium, ending with a period.
        val message = "Código de confirmación enviado. " +
                "Código enviado a " +
                destinationEmail +
                " via " +
                activeMFA + "."

        activity.binding.labelText.text = message
    }

    override fun onFailure(ex: Exception) {
        activity.viewLoading.hide()
        // The exception is neither shown nor logged.
        UiDialogs.showInfoDialog(activity, "Tu solicitud de código de confirmación ha fallado")
    }
}
