package app.searchhistory

import android.content.Context

/**
 * Contract for loading search history; elements are untyped, so callers must cast each one.
 */
interface HistoryProvider {
    // Devuelve lista de resultados
    fun loadHistory(context: Context): List<Any>
}
