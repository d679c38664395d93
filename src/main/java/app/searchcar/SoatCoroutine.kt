/*
 * Emits loading first, then the repository's SOAT result as success. Any thrown exception becomes
 * an error instead.
 */
package app.searchcar

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

suspend fun SoatCoroutine(
    collector: LiveDataScope<Resource<Any?>>,
    viewModel: SearchCarV3ViewModel, plate: String, certificate: String, propietary: String
) {
    collector.emit(Resource.loading(data = null))

    try {
        val soatResponse =
            viewModel.repository.ecarV3Soat(plate, certificate, propietary)
        collector.emit(Resource.success(data = soatResponse))
    } catch (exception: Exception) {
        // The error has null data and only a message, with fixed text when the exception has none.
        collector.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
    }
}
