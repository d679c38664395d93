/*
 * Stores and reads search_history rows through Room. The constructor prepares a REPLACE insert
 * adapter, an update adapter and a shared DELETE statement on one RoomDatabase, and the DAO
 * methods use them. getAll and findById run synchronously on the calling thread and map each
 * cursor row to a SearchHistory through the same nine columns. insert, update and deleteAll are
 * suspend calls that pass a Callable to CoroutinesRoom with the transaction flag set. The insert
 * and update callables are separate classes that reach back into this object's public database and
 * adapter fields, so renaming or hiding those fields breaks them.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import pe.quavenia.ecar.data.local.DatabaseConverters;
import pe.quavenia.ecar.data.local.entity.SearchHistory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  // Shared by every method and by both callables; each write begins and ends its transaction on
  // it.
  public final RoomDatabase database;

  // Raw EntityInsertionAdapter used by SearchHistoryInsertCallable; its bind casts each Object to
  // SearchHistory, so any other type fails with ClassCastException.
  public final EntityInsertionAdapter insertOrReplaceAdapter;

  // Used by SearchHistoryUpdateCallable; it matches rows by id, so an entity whose id has no row
  // changes nothing and raises no error.
  public final EntityDeletionOrUpdateAdapter<SearchHistory> updateAdapter;

  // The one DELETE statement that deleteAll reuses; each acquire must be paired with a release.
  public final SearchHistoryDeleteAllQuery deleteAllAdapter;

  // This field is not read here. The bind code calls the static dateToTimestamp directly.
  public final DatabaseConverters dateConverter = new DatabaseConverters();

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Built but never kept; inserts go through the REPLACE adapter below.
    new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `search_history` (`id`,`value`,`dateReg`,`type`,`soat`,`revisionT`,`lunasP`,`photo`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Object item) {
        final SearchHistory entity = (SearchHistory) item;
        statement.bindLong(1, entity.getId());
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
        final Long _tmp;
        // A null dateReg, or any value dateToTimestamp maps to null, is stored as SQL NULL rather than a
        // number.
        _tmp = DatabaseConverters.dateToTimestamp(entity.getDateReg());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindLong(4, entity.getType());
        statement.bindLong(5, entity.getSoat());
        statement.bindLong(6, entity.getRevisionT());
        statement.bindLong(7, entity.getLunasP());
        if (entity.getPhoto() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPhoto());
        }
        statement.bindLong(9, entity.getState());
      }
    };
    this.insertOrReplaceAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 to the table as NULL, so that entity never matches an
        // existing row's id. Any other id is written as given, and with OR REPLACE an existing row
        // that holds that id is deleted and replaced by this one.
        return "INSERT OR REPLACE INTO `search_history` (`id`,`value`,`dateReg`,`type`,`soat`,`revisionT`,`lunasP`,`photo`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Object item) {
        final SearchHistory entity = (SearchHistory) item;
        // Placeholders bind in column-list order: 1 id, 2 value, 3 dateReg, 4 type, 5 soat, 6
        // revisionT, 7 lunasP, 8 photo, 9 state. Moving a column in the query means moving its
        // bind index here too.
        statement.bindLong(1, entity.getId());
        // value and photo may be null, and bindString does not accept null, so those fields take
        // the bindNull branch.
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
        final Long _tmp;
        // Writes convert the date through DatabaseConverters, but getAll and findById rebuild it
        // with new Date(long). Both sides must agree on what the stored number means.
        _tmp = DatabaseConverters.dateToTimestamp(entity.getDateReg());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindLong(4, entity.getType());
        statement.bindLong(5, entity.getSoat());
        statement.bindLong(6, entity.getRevisionT());
        statement.bindLong(7, entity.getLunasP());
        if (entity.getPhoto() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPhoto());
        }
        statement.bindLong(9, entity.getState());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement's changes, for
        // example setting id to one that another row already has. SET also rewrites id, but from
        // the same entity that supplies the WHERE value.
        return "UPDATE OR ABORT `search_history` SET `id` = ?,`value` = ?,`dateReg` = ?,`type` = ?,`soat` = ?,`revisionT` = ?,`lunasP` = ?,`photo` = ?,`state` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SearchHistory item) {
        final SearchHistory entity = (SearchHistory) item;
        statement.bindLong(1, entity.getId());
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
        final Long _tmp;
        _tmp = DatabaseConverters.dateToTimestamp(entity.getDateReg());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindLong(4, entity.getType());
        statement.bindLong(5, entity.getSoat());
        statement.bindLong(6, entity.getRevisionT());
        statement.bindLong(7, entity.getLunasP());
        if (entity.getPhoto() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPhoto());
        }
        statement.bindLong(9, entity.getState());
        // Placeholder 10 feeds the WHERE clause. It is bound from the same getId as placeholder 1,
        // so the update never moves a row to a new id.
        statement.bindLong(10, entity.getId());
      }
    };
    // Created once and kept, so every deleteAll call goes through this same shared statement.
    this.deleteAllAdapter = new SearchHistoryDeleteAllQuery(__db);
  }

  // Returns every row, highest id first: for ids 3, 7 and 5 the list holds 7, 5, 3. An empty table
  // gives an empty list, not null. The call runs on the calling thread, which must not be the main
  // thread.
  @Override
  public ArrayList<SearchHistory> getAll() {
    final String _sql = "SELECT * from search_history order by id desc";
    // No bind arguments. The statement comes from Room's pool and goes back to it in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotMainThread();
    final Cursor _cursor = database.query(_statement);
    try {
      // getColumnIndexOrThrow throws when a column is missing, so renaming or dropping any of
      // these nine columns fails here before any row is read. The finally block still closes the
      // cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDateReg = CursorUtil.getColumnIndexOrThrow(_cursor, "dateReg");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSoat = CursorUtil.getColumnIndexOrThrow(_cursor, "soat");
      final int _cursorIndexOfRevisionT = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionT");
      final int _cursorIndexOfLunasP = CursorUtil.getColumnIndexOrThrow(_cursor, "lunasP");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final ArrayList<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchHistory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Date _tmpDateReg;
        final Long _tmp;
        // dateReg is read through a nullable Long, so an SQL NULL becomes a null Date rather than
        // a Date built from a number.
        if (_cursor.isNull(_cursorIndexOfDateReg)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateReg);
        }
        if (_tmp == null) {
          _tmpDateReg = null;
        } else {
          _tmpDateReg = new Date(_tmp.longValue());
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpSoat;
        _tmpSoat = _cursor.getInt(_cursorIndexOfSoat);
        final int _tmpRevisionT;
        _tmpRevisionT = _cursor.getInt(_cursorIndexOfRevisionT);
        final int _tmpLunasP;
        _tmpLunasP = _cursor.getInt(_cursorIndexOfLunasP);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        // Arguments follow the entity's column order. Swapping two of the int columns here would
        // still compile and would silently swap the values.
        _item = new SearchHistory(_tmpId,_tmpValue,_tmpDateReg,_tmpType,_tmpSoat,_tmpRevisionT,_tmpLunasP,_tmpPhoto,_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including a throw from a column lookup, so the cursor is closed and
      // the pooled statement is returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend entry point that wraps history in a SearchHistoryUpdateCallable and returns whatever
  // CoroutinesRoom returns for the continuation. The row to change is chosen by history's id; when
  // no row matches, nothing changes.
  @Override
  public Object update(final SearchHistory history,
      final Continuation coroutineContinuation) {
    return CoroutinesRoom.execute(database, true, new SearchHistoryUpdateCallable(this, (SearchHistory) history),coroutineContinuation);
  }

  // Looks up one row by id on the calling thread and returns null when no row has that id. Only
  // the first cursor row is read.
  @Override
  public SearchHistory findById(final long id) {
    final String _sql = "SELECT * FROM search_history WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotMainThread();
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDateReg = CursorUtil.getColumnIndexOrThrow(_cursor, "dateReg");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSoat = CursorUtil.getColumnIndexOrThrow(_cursor, "soat");
      final int _cursorIndexOfRevisionT = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionT");
      final int _cursorIndexOfLunasP = CursorUtil.getColumnIndexOrThrow(_cursor, "lunasP");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final SearchHistory _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Date _tmpDateReg;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateReg)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateReg);
        }
        _tmpDateReg = _tmp == null ? null : new Date(_tmp.longValue());
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpSoat;
        _tmpSoat = _cursor.getInt(_cursorIndexOfSoat);
        final int _tmpRevisionT;
        _tmpRevisionT = _cursor.getInt(_cursorIndexOfRevisionT);
        final int _tmpLunasP;
        _tmpLunasP = _cursor.getInt(_cursorIndexOfLunasP);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result = new SearchHistory(_tmpId,_tmpValue,_tmpDateReg,_tmpType,_tmpSoat,_tmpRevisionT,_tmpLunasP,_tmpPhoto,_tmpState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes every row in one transaction through the shared DELETE and returns Unit. On an empty
  // table it still succeeds and deletes nothing.
  @Override
  public Object deleteAll(final Continuation<? super Unit> coroutineContinuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released after endTransaction in the finally block,
        // so the shared statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this call, endTransaction would roll the delete back. The call is skipped when
          // executeUpdateDelete throws.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllAdapter.release(_stmt);
        }
      }
    },coroutineContinuation);
  }

  // Suspend entry point that runs SearchHistoryInsertCallable through CoroutinesRoom; the result
  // is the row id from insertAndReturnId. Because the adapter uses INSERT OR REPLACE, an entity
  // whose nonzero id already exists replaces that row instead of failing.
  @Override
  public Object insert(final SearchHistory history,
      final Continuation coroutineContinuation) {
    return CoroutinesRoom.execute(database, true, new SearchHistoryInsertCallable(this, (SearchHistory) history),coroutineContinuation);
  }
}
