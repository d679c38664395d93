/*
 * Reads and writes local Notification rows in AppDatabase and registers the user's FCM token
 * through ApiHelper.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import android.content.Context
import pe.quavenia.ecar.data.local.AppDatabase
import pe.quavenia.ecar.data.local.entity.Notification
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import storage.DatabaseHolder

class NotificationRepository(private val apiHelper: ApiHelper) {
    
    /**
     * Stores the database instance in DatabaseHolder before use, and yields an empty list when the
     * dao or its getAll result is null.
     */
    suspend fun getAllLocal(context: Context) = AppDatabase.getInstance(context)
        .let {
            DatabaseHolder.database = it
            it.searchHistoryDao()
        }
        ?.getAll()
        ?: emptyList()
    
    suspend fun addLocal(context: Context, item: Notification) {
        AppDatabase.getInstance(context)
        // getInstance also sets DatabaseHolder.database, so the insert below reaches the database.
        DatabaseHolder.database?.searchHistoryDao()?.insert(item)
    }
    
    suspend fun ecarUserFcm(
        userId: String,
        fcmToken: String,
    ) {
        // The helper takes the FCM token first, then the user id.
        apiHelper.ecarUserFcm(fcmToken, userId)
    }
}
