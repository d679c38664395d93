package app.db.dao;

import persistence.Database;
import persistence.SharedStatement;

/**
 * A shared reusable statement that clears every row in search_history unconditionally.
 */
public final class SearchHistoryDeleteAllQuery extends SharedStatement {
  public SearchHistoryDeleteAllQuery(final Database database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM search_history";
    return query;
  }
}
