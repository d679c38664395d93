/*
 * Wraps the repository's SUNARP assistant call in a liveData builder, so observers get a loading
 * Resource before the call and then a success or error Resource.
 */
package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.Settings3Repository

class Settings3ViewModel(val repository: Settings3Repository) : ViewModel() {

    // Emite el estado de la validación SUNARP: carga, éxito o error
    fun ecarV3SunarpAssistant(first: String, second: String): LiveData<Resource<Unit>> = liveData {
        emit(Resource.loading(null))
        try {
            repository.ecarV3SunarpAssistant(first, second)
            emit(Resource.success(Unit))
        } catch (e: Exception) {
            // A null exception message is replaced by a fixed text.
            emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
