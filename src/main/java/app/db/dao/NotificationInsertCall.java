/*
 * Callable that writes one Notification with the replace adapter inside a transaction and returns
 * the boxed row id. NotificationDao.insert passes it to CoroutinesRoom.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import pe.quavenia.ecar.data.local.entity.Notification;

public final class NotificationInsertCall implements Callable {
    public final NotificationDao dao;
    public final Notification notification;

    public NotificationInsertCall(NotificationDao dao, Notification notification) {
        this.dao = dao;
        this.notification = notification;
    }

    public final Object call() throws Exception {
        NotificationDao notificationDao = dao;
        androidx.room.RoomDatabase database = notificationDao.database;
        // setTransactionSuccessful is reached only if the insert returns, so a thrown exception
        // makes endTransaction roll the write back.
        database.beginTransaction();
        try {
            long f = notificationDao.replaceAdapter.insertAndReturnId(this.notification);
            database.setTransactionSuccessful();
            return Long.valueOf(f);
        } finally {
            database.endTransaction();
        }
    }
}
