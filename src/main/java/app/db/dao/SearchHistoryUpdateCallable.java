/*
 * Applies one search_history update inside a transaction when CoroutinesRoom calls it, through the
 * DAO's update adapter, and returns Unit.
 */
package app.db.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import pe.quavenia.ecar.data.local.entity.SearchHistory;

public final class SearchHistoryUpdateCallable implements Callable<Unit> {
  public final SearchHistoryDaoImpl dao;

  public final SearchHistory History;

  public SearchHistoryUpdateCallable(SearchHistoryDaoImpl dao, SearchHistory History) {
    this.dao = dao;
    this.History = History;
  }

  @Override
  public Unit call() throws Exception {
    dao.database.beginTransaction();
    try {
      // handle acquires the shared statement, binds this entity, runs it and releases it.
      dao.updateAdapter.handle(History);
      // Reached only when handle returns normally. A throw skips it, so endTransaction rolls the
      // update back.
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
