/*
 * Exposes a plate search as LiveData. The liveData builder runs the block on Dispatchers.IO once
 * an observer is active and emits loading, then the repository's searchCar result as success, or
 * an error Resource with the exception message.
 */
package app.vehicle.query

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.SearchCarEcarV3Repository

class SearchCarViewModel (val repository: SearchCarEcarV3Repository) : ViewModel() {

    fun searchCar(auth: String, command: String?, placa: String?) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = repository.searchCar(auth, command, placa)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

}
