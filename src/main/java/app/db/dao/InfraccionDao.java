/*
 * Data-access object for the infraccion table on a Room database. A single insert runs inside a
 * transaction through the ignore-on-conflict adapter. The two observe methods build pooled queries
 * and hand them to the invalidation tracker, which reruns InfraccionListCall or
 * InfraccionQueryCall whenever the table changes.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import pe.quavenia.ecar.data.local.entity.InfraccionesEntity;

public final class InfraccionDao implements dao.InfraccionesDao {
    public final RoomDatabase database;
    /**
     * The only adapter kept in a field; insert uses it to write rows.
     */
    public final InsertIgnoreAdapter insertIgnoreAdapter;

    public InfraccionDao(RoomDatabase __db) {
        this.database = __db;
        this.insertIgnoreAdapter = new InsertIgnoreAdapter(__db);
        new InsertOrReplaceAdapter(__db);
        new UpdateAdapter(__db);
    }

    @Override
    public final long insert(InfraccionesEntity entity) {
        InfraccionesEntity infracciones = (InfraccionesEntity) entity;
        RoomDatabase database = this.database;
        // Throws if called on the main thread. If the adapter throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the insert back.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            long result = insertIgnoreAdapter.insertAndReturnId(infracciones);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final LiveData observeInfracciones() {
        RoomSQLiteQuery q = RoomSQLiteQuery.acquire("SELECT * FROM infraccion", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"infraccion"}, false, new InfraccionListCall(this, q));
    }

    @Override
    public final LiveData observeByFaltaCodigo(String falta, String faltaCodigo) {
        RoomSQLiteQuery q = RoomSQLiteQuery.acquire("SELECT * FROM infraccion WHERE faltaCodigo = ? OR faltaCodigo = ?", 2);
        // A null first argument is bound as NULL. Because faltaCodigo = NULL is never true in SQL,
        // only the second argument can then match.
        if (falta == null) {
            q.bindNull(1);
        } else {
            q.bindString(1, falta);
        }
        q.bindString(2, faltaCodigo);
        return database.getInvalidationTracker().createLiveData(new String[]{"infraccion"}, false, new InfraccionQueryCall(this, q));
    }
}
