/*
 * Saves one search to local history through the repository and returns LiveData.
 * RegisterHistoryLocalCoroutine fills it with loading, then success with the repository result, or
 * an error message on any exception.
 */
package app.searchperson

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.SearchPersonRepository

/**
 * Each registerHistoryLocal call returns its own LiveData, whose write runs on the IO dispatcher
 * once that LiveData has an active observer.
 */
class SearchPersonViewModel(
    val repository: SearchPersonRepository
): ViewModel() {

    /** Stores one search in the local history. */
    fun registerHistoryLocal(context: Context, history: SearchHistory): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { RegisterHistoryLocalCoroutine(this@SearchPersonViewModel, context, history, this) }
}
