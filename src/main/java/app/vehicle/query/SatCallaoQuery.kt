/*
 * Runs the repository's ecarV3SatCallao lookup for one plate, brand and model as a suspending
 * call. It emits a loading state first, then either the result as success or an error that carries
 * the exception message.
 */
package app.vehicle.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

class SatCallaoQuery(
    private val viewModel: SearchCarViewModel,
    private val plate: String,
    private val brand: String,
    private val model: String,
) {

    suspend operator fun invoke(emitter: LiveDataScope<Resource<*>>) {
        emitter.emit(Resource.loading(null))
        try {
            val result = viewModel.repository.ecarV3SatCallao(plate, brand, model)
            emitter.emit(Resource.success(result))
        } catch (e: Exception) {
            // When the exception has no message, the fixed fallback text is used.
            emitter.emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
