/*
 * Keeps the concrete search history repository but exposes it only through its HistoryProvider
 * type.
 */
package app.history

import androidx.lifecycle.ViewModel

import app.searchhistory.HistoryProvider

import repository.SearchHistoryRepositoryImpl

class HistorialViewModel(repository: SearchHistoryRepositoryImpl) : ViewModel() {
    val repository: HistoryProvider = repository
}
