package app.vehicle.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

/**
 * Emits loading, then either the complaint lookup result or an error.
 */
internal suspend fun LiveDataScope<Resource<Any?>>.ecarV3ComplaintByPlate(
    viewModel: VehicleV3ViewModel,
    plate: String,
    number: String
) {
    emit(Resource.loading(null))
    try {
        emit(Resource.success(viewModel.repository.ecarV3ComplaintByPlate(plate, number)))
    } catch (exception: Exception) {
        // Exceptions without a message fall back to a generic text.
        emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}
