package fcm

import androidx.lifecycle.Observer
import callbacks.TokenCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import logging.AppLogger
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity
import session.SessionStore

/**
 * Receives the device's new push token on the main screen: stores it, marks it as pending for the
 * backend ("fcm_token_update") and registers it there at once; [TokenCallback] clears the mark.
 */
class TokenListener(
    private val activity: IntegratedQueryActivity,
    private val messaging: FirebaseMessaging
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        // A failed task leaves the stored token and the pending mark unchanged.
        if (!task.isSuccessful) {
            AppLogger.error(task.exception)
            return
        }
        val token = task.result
        // Stored and marked before the call, so an error or an exit before TokenCallback leaves
        // the mark set for the next start.
        SessionStore.save(token)
        SessionStore.editor.putBoolean("fcm_token_update", true).apply()
        // The observer is bound to the activity's lifecycle, so a result after the screen is
        // destroyed is dropped.
        activity.viewEcarV3Model.searchCar("basic " + SessionStore.credentials(), SessionStore.getUserId(), token)
            .observe(activity, Observer(TokenCallback(activity, messaging)))
    }
}
