package app.zalvarix.verify

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

/**
 * Same loading, success or error sequence as the SOAT call, against the repository's ecarV3Citv
 * (technical inspection) with (plate, userId, token).
 */
class EcarV3CitvCoroutine(
    private val viewModel: ZalvaRixViewModel,
    private val plate: String,
    private val userId: String,
    private val token: String
) {

    suspend operator fun invoke(emitter: LiveDataScope<Resource<Any?>>) {
        // Loading is always emitted first, before the call can fail.
        emitter.emit(Resource.loading(data = null))
        try {
            emitter.emit(Resource.success(data = viewModel.repository.ecarV3Citv(plate, userId, token)))
        } catch (exception: Exception) {
            // Any failure becomes an error resource; a null message becomes "Error Occurred!".
            emitter.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
