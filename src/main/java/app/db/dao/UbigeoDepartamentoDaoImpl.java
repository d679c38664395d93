/*
 * Inserts ubigeo_departamento rows synchronously through an IGNORE insert adapter, wrapping each
 * call in its own transaction on the given RoomDatabase.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import pe.quavenia.ecar.data.local.entity.UbigeoDepartamento;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UbigeoDepartamentoDaoImpl implements UbigeoDepartamentoDao {
  public final RoomDatabase database;

  public final UbigeoDepartamentoInsertAdapter insertAdapter;

  public UbigeoDepartamentoDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new UbigeoDepartamentoInsertAdapter(__db);
    // Built but never kept.
    new UbigeoDepartamentoReplaceAdapter(__db);
    new UbigeoDepartamentoUpdateAdapter(__db);
  }

  // Must not run on the main thread. Returns the new row id, or -1 when a constraint conflict
  // makes OR IGNORE skip the row. If the insert throws, setTransactionSuccessful is skipped and
  // endTransaction rolls it back.
  @Override
  public long insert(final UbigeoDepartamento entity) {
    final UbigeoDepartamento ubigeoDepartamento = (UbigeoDepartamento) entity;
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      long _result = insertAdapter.insertAndReturnId(ubigeoDepartamento);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }
}
