/*
 * Runs inside a LiveData builder to load the complaints for a plate and number from the view
 * model's repository. It emits loading first, then either the complaint list or an error.
 */
package app.vehicle.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse

internal suspend fun LiveDataScope<Resource<List<ComplaintResponse>>>.ecarV3ComplaintByPlate(
    viewModel: SearchCarViewModel,
    plate: String,
    number: String
) {
    emit(Resource.loading(null))
    try {
        emit(Resource.success(viewModel.repository.ecarV3ComplaintByPlate(plate, number)))
    } catch (exception: Exception) {
        // The error carries no data; a null exception message is replaced with a fixed fallback
        // text.
        emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}
