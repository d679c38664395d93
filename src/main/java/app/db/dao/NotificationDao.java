package app.db.dao;

import android.database.Cursor;

import com.google.android.gms.internal.ads.bx1;

import g5.s_2;

import java.util.ArrayList;
import java.util.Date;

import pe.quavenia.ecar.data.local.entity.Notification;

public final class NotificationDao implements NotificationQueries {
    /**
     * Dates are stored as long values through the converter, with null stored as SQL NULL.
     */
    public final bx1 dateConverter = new bx1();
    public final g5.q_2 database;
    public final g5.h insertAdapter;
    public final g5.h replaceAdapter;

    class NotificationInsertAdapter extends g5.h {
        NotificationInsertAdapter(g5.q_2 database) {
            super(database);
        }

        public final String b() {
            return "INSERT OR IGNORE INTO `notification` (`id`,`title`,`description1`,`description2`,`description3`,`dateReg`,`image`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }

        public final void d(k5.f_2 statement, Object entity) {
            Notification notification = (Notification) entity;
            statement.L(1, notification.getId());
            if (notification.getTitle() == null) {
                statement.k0(2);
            } else {
                statement.q(2, notification.getTitle());
            }
            if (notification.getDescription1() == null) {
                statement.k0(3);
            } else {
                statement.q(3, notification.getDescription1());
            }
            if (notification.getDescription2() == null) {
                statement.k0(4);
            } else {
                statement.q(4, notification.getDescription2());
            }
            if (notification.getDescription3() == null) {
                statement.k0(5);
            } else {
                statement.q(5, notification.getDescription3());
            }
            // A null date converts to a null Long and is bound as SQL NULL rather than zero.
            Long dateValue = bx1.a(notification.getDateReg());
            if (dateValue == null) {
                statement.k0(6);
            } else {
                statement.L(6, dateValue.longValue());
            }
            if (notification.getImage() == null) {
                statement.k0(7);
            } else {
                statement.q(7, notification.getImage());
            }
            // The state is a primitive and is always bound, never NULL.
            statement.L(8, notification.getState());
        }
    }

    class NotificationReplaceAdapter extends g5.h {
        NotificationReplaceAdapter(g5.q_2 database) {
            super(database);
        }

        public final String b() {
            // REPLACE removes any row with the same id before inserting, so all columns are
            // overwritten.
            return "INSERT OR REPLACE INTO `notification` (`id`,`title`,`description1`,`description2`,`description3`,`dateReg`,`image`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }

        public final void d(k5.f_2 statement, Object entity) {
            Notification notification = (Notification) entity;
            statement.L(1, notification.getId());
            if (notification.getTitle() == null) {
                statement.k0(2);
            } else {
                statement.q(2, notification.getTitle());
            }
            if (notification.getDescription1() == null) {
                statement.k0(3);
            } else {
                statement.q(3, notification.getDescription1());
            }
            if (notification.getDescription2() == null) {
                statement.k0(4);
            } else {
                statement.q(4, notification.getDescription2());
            }
            if (notification.getDescription3() == null) {
                statement.k0(5);
            } else {
                statement.q(5, notification.getDescription3());
            }
            Long dateValue = bx1.a(notification.getDateReg());
            if (dateValue == null) {
                statement.k0(6);
            } else {
                statement.L(6, dateValue.longValue());
            }
            if (notification.getImage() == null) {
                statement.k0(7);
            } else {
                statement.q(7, notification.getImage());
            }
            statement.L(8, notification.getState());
        }
    }

    class NotificationUpdateAdapter extends g5.g_2<Notification> {
        NotificationUpdateAdapter(g5.q_2 database) {
            super(database);
        }

        public final String b() {
            // The id appears twice, once set and once in WHERE, so nine parameters must be bound.
            return "UPDATE OR ABORT `notification` SET `id` = ?,`title` = ?,`description1` = ?,`description2` = ?,`description3` = ?,`dateReg` = ?,`image` = ?,`state` = ? WHERE `id` = ?";
        }
    }

    public NotificationDao(g5.q_2 __db) {
        this.database = __db;
        this.insertAdapter = new NotificationInsertAdapter(__db);
        this.replaceAdapter = new NotificationReplaceAdapter(__db);
        new NotificationUpdateAdapter(__db);
        // The delete statement is built here but not stored, so this DAO offers no call that uses
        // it.
        new NotificationDeleteAll(__db);
    }

    @Override
    public final long insertNotification(Object obj) {
        Notification notification = (Notification) obj;
        g5.q_2 database = this.database;
        database.b();
        // The insert is committed only if it returns; the transaction always ends in finally.
        database.c();
        try {
            long result = insertAdapter.f(notification);
            database.m();
            return result;
        } finally {
            database.i();
        }
    }

    @Override
    public final ArrayList getNotifications() {
        String title;
        String description1;
        Long dateMillis;
        String image;
        // Rows come newest id first; the query statement is released after use on every path.
        s_2 q = s_2.e(0, "SELECT * from Notification order by id desc");
        database.b();
        Cursor query = database.l(q);
        try {
            int columnIndexOrThrow = i5.b_2.a(query, "id");
            int columnIndexOrThrow2 = i5.b_2.a(query, "title");
            int columnIndexOrThrow3 = i5.b_2.a(query, "description1");
            int columnIndexOrThrow4 = i5.b_2.a(query, "description2");
            int columnIndexOrThrow5 = i5.b_2.a(query, "description3");
            int columnIndexOrThrow6 = i5.b_2.a(query, "dateReg");
            int columnIndexOrThrow7 = i5.b_2.a(query, "image");
            int columnIndexOrThrow8 = i5.b_2.a(query, "state");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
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
                    // Stored milliseconds are turned back into a Date; a NULL column stays null
                    // rather than becoming the epoch.
                    dateMillis = Long.valueOf(query.getLong(columnIndexOrThrow6));
                }
                Date dateReg;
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
                arrayList.add(new Notification(id, title, description1, description2, description3, dateReg, image, query.getInt(columnIndexOrThrow8)));
            }
            // Both the cursor and the statement are freed before returning and before rethrowing.
            query.close();
            q.l();
            return arrayList;
        } catch (Throwable th) {
            query.close();
            q.l();
            throw th;
        }
    }

    @Override
    public final Object replaceNotification(Object obj, gf.d_2 coroutineContinuation) {
        // Runs the replace in a transaction through the suspending helper, returning the row id to
        // the continuation.
        return a9.f_2.h(this.database, new NotificationInsertCall(this, (Notification) obj), coroutineContinuation);
    }
}
