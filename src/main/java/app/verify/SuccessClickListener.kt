package app.verify

import android.content.DialogInterface
import android.content.Intent
import pe.quavenia.ecar.ui.presentation.activity.verifyuser.VerifyUserActivity

/**
 * "OK" of the account-created dialog: back to the login screen (the launcher activity, reached by
 * name so that sign-up does not depend on it), dropping the sign-up screens from the back stack.
 */
class SuccessClickListener(private val activity: VerifyUserActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Null when the package has no launch activity; then only this screen closes.
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            // CLEAR_TOP drops the screens above an existing login instance, and SINGLE_TOP reuses
            // that instance instead of creating another.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(it)
        }
        activity.finish()
    }
}
