package app.db.dao

import pe.quavenia.ecar.data.local.entity.SearchHistory

/**
 * Room DAO of the local search history (table search_history), implemented by SearchHistoryDaoImpl.
 */
interface SearchHistoryDao {
    /** Every search, newest first. */
    fun getAll(): List<SearchHistory>

    suspend fun update(history: SearchHistory)

    /**
     * Returns null when no row has this id.
     */
    fun findById(id: Long): SearchHistory?

    suspend fun deleteAll()

    /** Stores a search and returns its row id. */
    suspend fun insert(history: SearchHistory): Long
}
