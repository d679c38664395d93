/*
 * Holds the single shared DELETE that empties search_history; SearchHistoryDaoImpl.deleteAll
 * acquires it, runs it in a transaction and releases it.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchHistoryDeleteAllQuery extends SharedSQLiteStatement {
  public SearchHistoryDeleteAllQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM search_history";
    return query;
  }
}
