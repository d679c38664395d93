package app.db.dao;

import common.UnitValue;
import sqlstatement.BoundStatement;

import java.util.concurrent.Callable;

import pe.quavenia.ecar.data.local.entity.SearchHistory;

/**
 * Applies one SearchHistory update in a transaction. The statement is released before the
 * transaction is committed or rolled back.
 */
public final class SearchHistoryUpdateCallable implements Callable<UnitValue> {
  public final SearchHistoryDaoImpl dao;

  public final SearchHistory History;

  public SearchHistoryUpdateCallable(SearchHistoryDaoImpl dao, SearchHistory History) {
    this.dao = dao;
    this.History = History;
  }

  @Override
  public UnitValue call() throws Exception {
    dao.database.beginTransaction();
    try {
      final BoundStatement _stmt = dao.updateAdapter.acquire();
      try {
        // Binding must happen after acquire on every call, because the statement is shared and may
        // still hold earlier values.
        dao.updateAdapter.bind(_stmt, History);
        _stmt.executeUpdateDelete();
      } finally {
        dao.updateAdapter.release(_stmt);
      }
      dao.database.setTransactionSuccessful();
      return UnitValue.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
