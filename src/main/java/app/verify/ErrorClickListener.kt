package app.verify

import android.content.DialogInterface
import pe.quavenia.ecar.ui.presentation.activity.verifyuser.VerifyUserActivity

/**
 * "OK" of the account-not-created dialog: closes the verification screen, back to the sign-up form.
 */
class ErrorClickListener(private val activity: VerifyUserActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Dismissed before finishing so the dialog does not outlive the window it belongs to.
        activity.finish()
    }
}
