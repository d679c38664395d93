/*
 * ViewModel that hands out LiveData streams whose work runs on Dispatchers.IO: a plate lookup
 * delegated to ecarV2NHorizonteCoroutine and a history save delegated to
 * RegisterHistoryLocalFunction. Each call builds a new liveData, so calling again starts separate
 * work rather than sharing a result.
 */
package app.searchcar

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.SearchCarRepository
import pe.quavenia.ecar.data.local.entity.SearchHistory

/**
 * RegisterHistoryLocalFunction reaches this repository through the holder, so both streams use the
 * same instance.
 */
class SearchCarViewModelHolder(val repository: SearchCarRepository) : ViewModel() {
    /** AFOCAT Nuevo Horizonte lookup (EcarV2/nhorizonte/{iduser}/{plate}), plate as "ABC-123". */
    fun nhorizonte(token: String, userId: String, plate: String) =
        liveData<Resource<Any>>(Dispatchers.IO) { ecarV2NHorizonteCoroutine(this, repository, token, userId, plate) }

    /** Saves a search to the local history (Room). */
    fun registerHistory(context: Context, history: SearchHistory) =
        liveData<Resource<Any?>>(Dispatchers.IO) { RegisterHistoryLocalFunction(this@SearchCarViewModelHolder, context, history)(this) }
}
