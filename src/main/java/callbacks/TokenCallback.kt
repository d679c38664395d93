package callbacks

import com.google.firebase.messaging.FirebaseMessaging
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity
import session.SessionStore

/**
 * Result of registering the push token on the backend: once it is stored there the pending mark
 * is cleared and the device joins the "GLOBAL" topic; on error the mark stays, so the next start
 * of the main screen registers it again.
 */
class TokenCallback(
    private val activity: IntegratedQueryActivity,
    private val messaging: FirebaseMessaging
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // A null result returns at once with the pending mark untouched; anything that is not a
        // Resource throws ClassCastException here.
        val resource = result as Resource<*>? ?: return
        when (resource.status) {
            Status.SUCCESS -> {
                // The mark is cleared only on SUCCESS, so every other status leaves it set.
                SessionStore.editor.putBoolean("fcm_token_update", false).apply()
                messaging.subscribeToTopic("GLOBAL")
            }
            Status.ERROR -> AppLogger.error(resource.message)
            // LOADING changes nothing; the final status arrives in a later call.
            Status.LOADING -> AppLogger.info("Loading firebase")
        }
    }
}
