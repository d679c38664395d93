/*
 * Emits loading, then the result of the ecarV3SunarpCar repository call as success, or an error if
 * the call throws.
 */
package app.vehicle.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

suspend fun LiveDataScope<Resource<MensajeResponse>>.fetchSunarpCar(viewModel: SearchCarViewModel, codAccion: String, nroPlaca: String, nroSerieVin: String ) {
    // loading
    emit(Resource.loading(null))
    // fetch
    try {
        // fetch from API
        val call = viewModel.repository.ecarV3SunarpCar(codAccion, nroPlaca, nroSerieVin)
        emit(Resource.success(call))
    } catch (e: Exception) {
        // A null exception message is replaced by fixed text, and the data is null.
        emit(Resource.error(null, e.message ?: "Error Occurred!"))
    }
}
