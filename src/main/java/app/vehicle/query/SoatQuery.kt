/*
 * Runs the repository's ecarV3Soat lookup for a plate and an owner document. It emits loading,
 * then success with the reply, or an error built from the exception message.
 */
package app.vehicle.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class SoatQuery(
    private val viewModel: SearchCarViewModel,
    private val plate: String,
    private val typeDoc: String,
    private val nroDoc: String,
) {

    suspend operator fun invoke(emitter: LiveDataScope<Resource<MensajeResponse>>) {
        // Loading is emitted before the repository call suspends, so an observer can show progress
        // first.
        emitter.emit(Resource.loading(null))
        try {
            val result = viewModel.repository.ecarV3Soat(plate, typeDoc, nroDoc)
            emitter.emit(Resource.success(result))
        } catch (e: Exception) {
            emitter.emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
