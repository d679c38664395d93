/*
 * Room data-access object for the notification table. Synchronous inserts use the ignore adapter
 * inside a transaction. The suspend insert hands a NotificationInsertCall to CoroutinesRoom, which
 * runs the replace adapter in a transaction. getAll reads every row, highest id first, into
 * Notification objects. Dates are stored as long timestamps through DatabaseConverters and rebuilt
 * as Date on reading. The update adapter reuses the insert adapter's bind for its first eight
 * positions, so the two column orders must stay in step.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;

import pe.quavenia.ecar.data.local.DatabaseConverters;
import pe.quavenia.ecar.data.local.entity.Notification;

public final class NotificationDao implements dao.NotificationDaoBase {
    public final DatabaseConverters dateConverter = new DatabaseConverters();
    public final RoomDatabase database;
    /**
     * Used by insertNotification, where conflicting rows are skipped. It also supplies the first
     * eight bindings for the update adapter, which casts it to NotificationInsertAdapter, so its
     * type must stay as built in the constructor.
     */
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Read by NotificationInsertCall for the suspend insert, where a conflicting row is replaced
     * instead of skipped.
     */
    public final EntityInsertionAdapter replaceAdapter;

    class NotificationInsertAdapter extends EntityInsertionAdapter {
        NotificationInsertAdapter(RoomDatabase database) {
            super(database);
        }

        public final String createQuery() {
            // nullif(?, 0) stores id 0 as NULL so the database picks the key. On a constraint
            // conflict the row is skipped and insertAndReturnId gives -1.
            return "INSERT OR IGNORE INTO `notification` (`id`,`title`,`description1`,`description2`,`description3`,`dateReg`,`image`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }

        public final void bind(SupportSQLiteStatement statement, Object entity) {
            Notification notification = (Notification) entity;
            // Position 1 is the id. 0 means a new row, and any other value targets that key.
            statement.bindLong(1, notification.getId());
            if (notification.getTitle() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, notification.getTitle());
            }
            if (notification.getDescription1() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, notification.getDescription1());
            }
            if (notification.getDescription2() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, notification.getDescription2());
            }
            if (notification.getDescription3() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, notification.getDescription3());
            }
            // A null dateReg converts to a null Long and is stored as NULL. Otherwise the long is
            // stored, and getAll turns it back into a Date with new Date(long).
            Long dateValue = DatabaseConverters.dateToTimestamp(notification.getDateReg());
            if (dateValue == null) {
                statement.bindNull(6);
            } else {
                statement.bindLong(6, dateValue.longValue());
            }
            if (notification.getImage() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, notification.getImage());
            }
            // state is a primitive number, so it is bound directly with no null branch.
            statement.bindLong(8, notification.getState());
        }
    }

    class NotificationReplaceAdapter extends EntityInsertionAdapter {
        NotificationReplaceAdapter(RoomDatabase database) {
            super(database);
        }

        public final String createQuery() {
            // Same eight positions as the insert adapter, but a conflicting row, for example one
            // with the same id, is deleted and replaced by the new one.
            return "INSERT OR REPLACE INTO `notification` (`id`,`title`,`description1`,`description2`,`description3`,`dateReg`,`image`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }

        public final void bind(SupportSQLiteStatement statement, Object entity) {
            Notification notification = (Notification) entity;
            statement.bindLong(1, notification.getId());
            if (notification.getTitle() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, notification.getTitle());
            }
            if (notification.getDescription1() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, notification.getDescription1());
            }
            if (notification.getDescription2() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, notification.getDescription2());
            }
            if (notification.getDescription3() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, notification.getDescription3());
            }
            Long dateValue = DatabaseConverters.dateToTimestamp(notification.getDateReg());
            if (dateValue == null) {
                statement.bindNull(6);
            } else {
                statement.bindLong(6, dateValue.longValue());
            }
            if (notification.getImage() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, notification.getImage());
            }
            statement.bindLong(8, notification.getState());
        }
    }

    class NotificationUpdateAdapter extends EntityDeletionOrUpdateAdapter<Notification> {
        NotificationUpdateAdapter(RoomDatabase database) {
            super(database);
        }

        public final String createQuery() {
            // OR ABORT undoes this statement and throws on a constraint conflict. The id appears
            // twice: as the SET value at position 1 and as the WHERE key at position 9.
            return "UPDATE OR ABORT `notification` SET `id` = ?,`title` = ?,`description1` = ?,`description2` = ?,`description3` = ?,`dateReg` = ?,`image` = ?,`state` = ? WHERE `id` = ?";
        }

        /** Binds the eight columns as the insert does, then the id again for the WHERE clause. */
        @Override
        protected final void bind(SupportSQLiteStatement statement, Notification entity) {
            ((NotificationInsertAdapter) insertAdapter).bind(statement, entity);
            // Binding the same id at position 1 and position 9 means the matched row keeps its id
            // while every other column is rewritten.
            statement.bindLong(9, entity.getId());
        }
    }

    /**
     * Each adapter receives the same database so its statements run on the connection and
     * transactions used by the methods below.
     */
    public NotificationDao(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new NotificationInsertAdapter(__db);
        this.replaceAdapter = new NotificationReplaceAdapter(__db);
        // The update and delete-all statements are built here but not stored in fields.
        new NotificationUpdateAdapter(__db);
        new NotificationDeleteAll(__db);
    }

    @Override
    public final long insertNotification(Notification obj) {
        Notification notification = (Notification) obj;
        RoomDatabase database = this.database;
        // Throws on the main thread. If the adapter throws, setTransactionSuccessful is skipped
        // and endTransaction rolls the insert back.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            long result = insertAdapter.insertAndReturnId(notification);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        String title;
        String description1;
        Long dateMillis;
        String image;
        // Ordered by id descending, so ids 1, 2 and 3 come back as 3, 2, 1. SQLite matches table
        // names case-insensitively, so Notification here is the notification table.
        RoomSQLiteQuery q = RoomSQLiteQuery.acquire("SELECT * from Notification order by id desc", 0);
        // Runs synchronously, unlike the LiveData queries, so it must be called off the main
        // thread.
        database.assertNotMainThread();
        Cursor query = database.query(q);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "description1");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "description2");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "description3");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "dateReg");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "state");
            // Presized to the row count; an empty table gives an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // id is read as a long to match the bindLong used on insert.
                long id = query.getLong(columnIndexOrThrow);
                if (query.isNull(columnIndexOrThrow2)) {
                    title = null;
                } else {
                    title = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    description1 = null;
                } else {
                    description1 = query.getString(columnIndexOrThrow3);
                }
                String description2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String description3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                if (query.isNull(columnIndexOrThrow6)) {
                    dateMillis = null;
                } else {
                    dateMillis = Long.valueOf(query.getLong(columnIndexOrThrow6));
                }
                Date dateReg;
                // A NULL dateReg stays null, while a stored 0 becomes the Date at the epoch rather
                // than null.
                if (dateMillis == null) {
                    dateReg = null;
                } else {
                    dateReg = new Date(dateMillis.longValue());
                }
                if (query.isNull(columnIndexOrThrow7)) {
                    image = null;
                } else {
                    image = query.getString(columnIndexOrThrow7);
                }
                // state is read as a primitive int and passed last, matching the constructor's
                // order.
                arrayList.add(new Notification(id, title, description1, description2, description3, dateReg, image, query.getInt(columnIndexOrThrow8)));
            }
            query.close();
            // The pooled query is released right after the cursor closes, on both paths, because
            // no LiveData keeps it for reruns.
            q.release();
            return arrayList;
        } catch (Throwable th) {
            query.close();
            q.release();
            throw th;
        }
    }

    @Override
    public final Object insert(Notification obj, Continuation coroutineContinuation) {
        // true asks Room to run NotificationInsertCall inside a transaction off the caller's
        // thread. The continuation receives the boxed row id from the replace adapter.
        return CoroutinesRoom.execute(this.database, true, new NotificationInsertCall(this, (Notification) obj), coroutineContinuation);
    }
}
