/*
 * Wraps the repository's ecarV3Notification call for one plate and RUC as a LiveData producer. It
 * emits loading first, then success with the result, or error with the exception message.
 */
package app.searchcar

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

/**
 * SearchCarV3ViewModel.ecarV3Notification.
 */
class EcarV3NotificationFetch(
    private val viewModel: SearchCarV3ViewModel,
    private val plate: String,
    private val ruc: String
) {

    suspend fun fetch(
        emit: LiveDataScope<Resource<Any?>>
    ) {
        emit.emit(Resource.loading(null))
        try {
            emit.emit(
                Resource.success(
                    viewModel.repository.ecarV3Notification(
                        plate,
                        ruc
                    )
                )
            )
        } catch (e: Exception) {
            // Any Exception becomes an error resource, with "Error Occurred!" used when the
            // exception has no message.
            emit.emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
