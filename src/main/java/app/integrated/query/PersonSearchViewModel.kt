package app.integrated.query

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.SearchPersonRepository

/**
 * Exposes the repository publicly so that RegisterHistoryCoroutine can reach it.
 */
class PersonSearchViewModel(val repository: SearchPersonRepository) : ViewModel() {

    /** Stores one search in the local history (loading, then the insert's result or an error). */
    fun registerSearch(context: Context, history: SearchHistory): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { RegisterHistoryCoroutine(this@PersonSearchViewModel, context, history)(this) }
}
