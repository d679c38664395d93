package dao

import pe.quavenia.ecar.data.local.entity.Notification

/**
 * Room DAO of the local notification inbox (table notification), implemented by
 * app.db.dao.NotificationDao.
 */
interface NotificationDaoBase {
    /**
     * Not suspending, so it blocks the calling thread; insert below suspends instead.
     */
    fun insertNotification(entity: Notification): Long

    /** Every stored notification, newest first. */
    fun getAll(): List<Notification>

    /** Stores a notification, replacing one with the same id; returns its row id. */
    suspend fun insert(item: Notification): Long
}
