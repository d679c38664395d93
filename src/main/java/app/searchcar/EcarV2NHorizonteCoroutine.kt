/*
 * Emits a loading state, then asks the repository for the NHorizonte lookup by plate, document
 * type and document, and emits success with the result or an error.
 */
package app.searchcar

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.SearchCarRepository

suspend fun ecarV2NHorizonteCoroutine(
    liveData: LiveDataScope<Resource<Any>>,
    repository: SearchCarRepository,
    placa: String,
    tipoDocumento: String,
    documento: String
) {
    liveData.emit(Resource.loading(null))
    try {
        val result = repository.ecarV2NHorizonte(placa, tipoDocumento, documento)
        liveData.emit(Resource.success(result))
    } catch (exception: Exception) {
        // A null exception message falls back to a fixed text, and the error data is always null
        // here.
        liveData.emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}
