/*
 * Observer callback for a Resource emission; a null input returns at once. Success subscribes to
 * the GLOBAL topic and saves currentVersion through SessionStore, error saves an empty string
 * there and logs the message, and loading only logs.
 */
package app.searchcar

import com.google.firebase.messaging.FirebaseMessaging
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity
import session.SessionStore

class FirebaseTopicSubscriber(
    val messaging: FirebaseMessaging,
    val activity: SearchCarActivity,
    val currentVersion: String
) : (Any?) -> Unit {
  override fun invoke(res: Any?) {
    val resource = res as Resource<*>? ?: return

    when (resource.status) {
      Status.SUCCESS -> {
        messaging.subscribeToTopic("GLOBAL")
        SessionStore.save(currentVersion)
      }
      Status.ERROR -> {
        SessionStore.save("")

        AppLogger.error(resource.message)
      }
      Status.LOADING -> AppLogger.info("Loading firebase")
    }
  }
}
