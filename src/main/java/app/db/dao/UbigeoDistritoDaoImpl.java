/*
 * Inserts ubigeo_distrito rows synchronously through an IGNORE insert adapter, one transaction per
 * call on the given RoomDatabase.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import pe.quavenia.ecar.data.local.entity.UbigeoDistrito;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UbigeoDistritoDaoImpl implements UbigeoDistritoDao {
  public final RoomDatabase database;

  public final UbigeoDistritoInsertAdapter insertAdapter;

  public UbigeoDistritoDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new UbigeoDistritoInsertAdapter(__db);
    // Built but never kept.
    new UbigeoDistritoReplaceAdapter(__db);
    new UbigeoDistritoUpdateAdapter(__db);
  }

  // Must not run on the main thread. Returns the row id, or -1 if a constraint conflict made OR
  // IGNORE skip the row. On a throw, setTransactionSuccessful is skipped and the insert rolls
  // back.
  @Override
  public long insert(final UbigeoDistrito entity) {
    final UbigeoDistrito ubigeoDistrito = (UbigeoDistrito) entity;
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      long _result = insertAdapter.insertAndReturnId(ubigeoDistrito);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }
}
