/*
 * Runs inside a LiveData builder to load a CITV check for a plate, type and number from the view
 * model's repository. It emits loading first, then exactly one success or error.
 */
package app.vehicle.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

internal suspend fun LiveDataScope<Resource<MensajeResponse>>.ecarV3Citv(
    viewModel: SearchCarViewModel,
    plate: String,
    type: String,
    number: String
) {
    emit(Resource.loading(null))
    try {
        emit(Resource.success(viewModel.repository.ecarV3Citv(plate, type, number)))
    } catch (exception: Exception) {
        // An exception with a null message still yields an error, with a fixed fallback text.
        emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}
