/*
 * Validates the argument through the repository and emits the MensajeResponse as success. It then
 * posts the used and maximum query counts from that response into the view model. A failed call
 * emits an error and posts no counts.
 */
package app.zalvarix.verify

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class EcarV3ValidateCoroutine(
    private val viewModel: ZalvaRixViewModel,
    private val argument: String
) {

    suspend operator fun invoke(emitter: LiveDataScope<Resource<Any?>>) {
        emitter.emit(Resource.loading(data = null))
        try {
            val response =
                viewModel.repository.ecarV3ZalvaRixValidate(argument) as MensajeResponse
            emitter.emit(Resource.success(data = response))
            // Query counters come back as doubles inside the response's data map
            viewModel.usedQueries.postValue(
                (((response.data as? Map<*, *>)?.get("currentqueriesGo") as? Double)
                    ?: 0.0).toInt())
            // A missing map, missing key or non-Double value posts 0. A value of 7.9 would post 7,
            // because toInt truncates.
            viewModel.maxQueries.postValue(
                (((response.data as? Map<*, *>)?.get("maxqueriesGo") as? Double)
                    ?: 0.0).toInt())
        } catch (exception: Exception) {
            emitter.emit(
                Resource.error(
                    data = null,
                    message = exception.message ?: "Error Occurred!"
                )
            )
        }
    }

}
