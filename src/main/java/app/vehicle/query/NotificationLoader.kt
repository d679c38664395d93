/*
 * Emits a loading Resource, then either a success with the repository's ecarV3Notification result
 * for the plate and ID number, or an error with the exception message or a fixed fallback.
 */
package app.vehicle.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.response.NotificationResponse

class NotificationLoader(
    private val viewModel: SearchCarViewModel,
    private val plate: String,
    private val idNumber: String
) {
    suspend operator fun invoke(fl: LiveDataScope<Resource<NotificationResponse?>>) {

        fl.emit(Resource.loading(null))
        try {
            fl.emit(Resource.success(repository.ecarV3Notification(plate, idNumber)))
        } catch (e: Exception) {
            fl.emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }

    /**
     * Taken from the view model once, when the loader is built.
     */
    private val repository = viewModel.repository
}
