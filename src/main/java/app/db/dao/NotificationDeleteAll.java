/*
 * Shared statement that deletes every row of the Notification table each time Room acquires and
 * executes it.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationDeleteAll extends SharedSQLiteStatement {
    public NotificationDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM Notification";
    }
}
