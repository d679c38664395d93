package app.searchhistory

import android.content.Context
import pe.quavenia.ecar.data.local.entity.SearchHistory

/**
 * Contract for loading the local search history, newest first.
 */
interface HistoryProvider {
    // Devuelve lista de resultados
    fun loadHistory(context: Context): List<SearchHistory>
}
