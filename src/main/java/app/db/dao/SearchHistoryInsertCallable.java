/*
 * Performs one search_history insert inside a transaction when CoroutinesRoom calls it, using the
 * DAO's REPLACE adapter, and returns the new row id.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import pe.quavenia.ecar.data.local.entity.SearchHistory;

public final class SearchHistoryInsertCallable implements Callable<Long> {
    public final SearchHistoryDaoImpl dao;

    public final SearchHistory history;

    public SearchHistoryInsertCallable(SearchHistoryDaoImpl dao, SearchHistory history) {
        this.dao = dao;
        this.history = history;
    }

    @Override
    public Long call() throws Exception {
        dao.database.beginTransaction();
        try {
            final Long _result = dao.insertOrReplaceAdapter.insertAndReturnId(history);
            // Reached only when insertAndReturnId returns normally. A throw skips it, so
            // endTransaction in the finally block rolls the insert back.
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
