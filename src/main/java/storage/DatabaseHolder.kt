package storage

import pe.quavenia.ecar.data.local.AppDatabase

/**
 * The database the app opened last (set by AppDatabase.getInstance), read by the notification
 * repository when it stores a notification.
 */
object DatabaseHolder {
    /**
     * Volatile, so a database set on one thread is seen at once by the others; null until
     * getInstance has run.
     */
    @Volatile
    var database: AppDatabase? = null
}
