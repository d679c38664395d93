package app.searchcar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.SearchCarEcarV3Repository
import pe.quavenia.ecar.ui.data.rest.request.ValidateRequest

class SearchCarV3ViewModel(private val repository: SearchCarEcarV3Repository) : ViewModel() {
    /**
     * Each call builds a new LiveData and request; the block runs on Dispatchers.IO once the
     * LiveData is observed.
     */
    fun validateEcarV3(auth: String, placa: String?, documento: String?) =
        liveData<Resource<Any>>(Dispatchers.IO) {
            // auth is passed in the placa position of the coroutine, and placa and documento go
            // into the request body.
            ecarV3ValidateV2Coroutine(this, repository, auth, ValidateRequest(placa, documento))
        }
}
