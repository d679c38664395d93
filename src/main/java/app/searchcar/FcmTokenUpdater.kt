/*
 * Observer callback for a Resource emission; a null input returns at once, and any other
 * non-Resource value makes the cast throw. Success clears the "fcm_token_update" session flag and
 * subscribes to the GLOBAL topic, error logs the message, and loading logs progress.
 */
package app.searchcar

import com.google.firebase.messaging.FirebaseMessaging
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity
import session.SessionStore

class FcmTokenUpdater(
    val activity: SearchCarActivity,
    val messaging: FirebaseMessaging
) : (Any?) -> Unit {
  override fun invoke(res: Any?) {
    val resource = res as Resource<*>? ?: return

    when (resource.status) {
      Status.SUCCESS -> {
        SessionStore.editor.putBoolean("fcm_token_update", false)
        SessionStore.editor.apply()
        messaging.subscribeToTopic("GLOBAL")
      }
      Status.ERROR -> {
        AppLogger.error(resource.message)
      }
      Status.LOADING -> AppLogger.info("Loading firebase")
    }
  }
}
