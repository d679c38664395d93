/*
 * Inserts ubigeo_provincia rows synchronously through an IGNORE insert adapter, wrapping each call
 * in its own transaction on the given RoomDatabase.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import pe.quavenia.ecar.data.local.entity.UbigeoProvincia;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UbigeoProvinciaDaoImpl implements UbigeoProvinciaDao {
    public final RoomDatabase database;

    public final UbigeoProvinciaInsertAdapter insertAdapter;

    public UbigeoProvinciaDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new UbigeoProvinciaInsertAdapter(__db);
        // Built but never kept.
        new UbigeoProvinciaReplaceAdapter(__db);
        new UbigeoProvinciaUpdateAdapter(__db);
    }

    // Must run off the main thread. Returns the inserted row id, or -1 when a constraint conflict
    // makes OR IGNORE skip the row. If the insert throws, endTransaction rolls it back.
    @Override
    public long insert(final UbigeoProvincia entity) {
        final UbigeoProvincia ubigeoProvincia = (UbigeoProvincia) entity;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            long _result = insertAdapter.insertAndReturnId(ubigeoProvincia);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
}
