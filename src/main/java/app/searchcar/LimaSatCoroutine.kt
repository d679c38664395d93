/*
 * Emits loading first, then the repository's Lima SAT result as success. Any thrown exception
 * becomes an error instead.
 */
package app.searchcar

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

suspend fun LimaSatCoroutine(
    collector: LiveDataScope<Resource<Any?>>,
    viewModel: SearchCarV3ViewModel, plate: String, certificate: String, propietary: String
) {
    collector.emit(Resource.loading(data = null))

    try {
        val limaSatResponse =
            viewModel.repository.ecarV3SatLima(plate, certificate, propietary)
        collector.emit(Resource.success(data = limaSatResponse))
    } catch (exception: Exception) {
        // The error has no data, only the exception's message or a fixed fallback.
        collector.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
    }
}
