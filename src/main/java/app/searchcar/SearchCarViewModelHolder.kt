package app.searchcar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.SearchCarRepository

/**
 * Holds the repository that search actions, such as the history save, call through.
 */
class SearchCarViewModelHolder(val repository: SearchCarRepository) : ViewModel() {
    /** AFOCAT Nuevo Horizonte lookup (EcarV2/nhorizonte/{iduser}/{plate}), plate as "ABC-123". */
    fun nhorizonte(token: String, userId: String, plate: String) =
        liveData<Resource<Any>>(Dispatchers.IO) { ecarV2NHorizonteCoroutine(this, repository, token, userId, plate) }
}
