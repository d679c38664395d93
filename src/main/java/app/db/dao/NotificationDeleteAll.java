package app.db.dao;

import g5.w_2;

public final class NotificationDeleteAll extends w_2 {
    public NotificationDeleteAll(g5.q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Deletes every notification row with no filter.
        return "DELETE FROM Notification";
    }
}
