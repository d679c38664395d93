package repository

import android.content.Context
import app.searchhistory.HistoryProvider
import pe.quavenia.ecar.data.local.AppDatabase
import pe.quavenia.ecar.data.local.entity.SearchHistory

/**
 * The local search history in AppDatabase: plate, DNI and ECar GO searches are stored here and the
 * history screen lists them newest first. (Also imported as searchhistory. and history.
 * SearchHistoryRepositoryImpl, type aliases of this class.)
 */
class SearchHistoryRepositoryImpl : HistoryProvider {

    /** Stores a search and returns its row id. */
    suspend fun insert(context: Context, history: SearchHistory): Long =
        AppDatabase.getInstance(context).marketingCampaignDao().insert(history)

    /**
     * The same insert, under the name other callers use.
     */
    suspend fun insertSearchHistory(context: Context, history: SearchHistory): Long = insert(context, history)

    /**
     * Not a suspending call, so it runs on the caller's thread.
     */
    override fun loadHistory(context: Context): List<SearchHistory> =
        AppDatabase.getInstance(context).marketingCampaignDao().getAll()
}
