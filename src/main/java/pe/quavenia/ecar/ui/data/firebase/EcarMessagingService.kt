package pe.quavenia.ecar.ui.data.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import pe.quavenia.ecar.data.local.entity.Notification
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import pe.quavenia.ecar.ui.data.rest.repository.NotificationRepository
import session.SessionStore

/**
 * Receives the push messages: each one is stored for the notification inbox, and a new push token
 * is registered on the backend for the signed-in user. FCM calls both methods on a worker thread,
 * so they block until the work is done.
 */
class EcarMessagingService : FirebaseMessagingService() {

    /**
     * Built once per service instance; onMessageReceived and onNewToken both use this repository.
     */
    private val repository = NotificationRepository(ApiHelper(RetrofitBuilder.apiService))

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // A data-only message carries its title and text among the data fields.
        val notification = Notification(
            title = message.notification?.title ?: data["title"],
            description1 = message.notification?.body ?: data["description1"].orEmpty(),
            description2 = data["description2"].orEmpty(),
            description3 = data["description3"].orEmpty(),
            image = data["image"].orEmpty()
        )
        // Stored with the service as the context; this returns only after the local write
        // finishes.
        runBlocking { repository.addLocal(this@EcarMessagingService, notification) }
    }

    override fun onNewToken(token: String) {
        // Whoever is signed in when the token changes gets it; the id comes from the saved
        // session.
        val userId = SessionStore.create(this).getUserId()
        // A failed registration is only logged, not rethrown or retried, so a network error can't
        // crash the service.
        runBlocking { runCatching { repository.ecarUserFcm(userId, token) }.onFailure { AppLogger.error(it) } }
    }
}
