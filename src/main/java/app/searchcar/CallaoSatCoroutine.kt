/*
 * Emits loading first, then the repository's Callao SAT result as success. Any thrown exception
 * becomes an error instead.
 */
package app.searchcar

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

suspend fun CallaoSatCoroutine(
    collector: LiveDataScope<Resource<Any?>>,
    viewModel: SearchCarV3ViewModel, plate: String, certificate: String, propietary: String
) {
    collector.emit(Resource.loading(data = null))

    try {
        val callaoSatResponse =
            viewModel.repository.ecarV3SatCallao(plate, certificate, propietary)
        collector.emit(Resource.success(data = callaoSatResponse))
    } catch (exception: Exception) {
        // The error carries null data, and a missing exception message falls back to fixed text.
        collector.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
    }
}
