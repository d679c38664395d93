/*
 * Emits a loading Resource, then either a success wrapping the repository's ecarV3MTCMercancia
 * result for the plate, ID number and ID type, or an error.
 */
package app.vehicle.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class MercanciaLoader(
    private val viewModel: SearchCarViewModel,
    private val plate: String,
    private val idNumber: String,
    private val idType: String
) {
    suspend operator fun invoke(fl: LiveDataScope<Resource<MensajeResponse?>>) {
        fl.emit(Resource.loading(null))
        try {
            fl.emit(
                Resource.success(
                    repository.ecarV3MTCMercancia(
                        plate,
                        idNumber,
                        idType
                    )
                )
            )
        } catch (e: Exception) {
            // Uses the exception's message, or a fixed fallback when it has none; the data is
            // always null here.
            fl.emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }

    /**
     * Read from the view model when the loader is built, before invoke can run.
     */
    private val repository = viewModel.repository
}
