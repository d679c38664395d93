/*
 * Runs the repository's ecarV3SatLima lookup and reports it through the emitter. It sends loading
 * first, then success with the reply, or an error with the exception message or a fallback text.
 */
package app.vehicle.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

/**
 * The constructor order is brand, model, plate, unlike SatCallaoQuery, and it is passed unchanged
 * to the repository.
 */
class SatLimaQuery(
    private val viewModel: SearchCarViewModel,
    private val brand: String,
    private val model: String,
    private val plate: String,
) {

    suspend operator fun invoke(emitter: LiveDataScope<Resource<MensajeResponse>>) {
        emitter.emit(Resource.loading(null))
        try {
            val result = viewModel.repository.ecarV3SatLima(brand, model, plate)
            emitter.emit(Resource.success(result))
        } catch (e: Exception) {
            emitter.emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
