/*
 * Runs the repository's ecarV3DarkCar call with three query strings and reports it through a
 * LiveDataScope: loading first, then success carrying the MensajeResponse, or error.
 */
package app.vehicle.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class DarkCarFetchCoroutine(
    private val viewModel: SearchCarViewModel,
    private val firstQuery: String,
    private val secondQuery: String,
    private val thirdQuery: String
) {

    suspend operator fun invoke(emit: LiveDataScope<Resource<MensajeResponse>>) {

        emit.emit(Resource.loading(data = null))
        try {
            emit.emit(
                Resource.success(
                    data = viewModel.repository.ecarV3DarkCar(firstQuery, secondQuery, thirdQuery)
                )
            )

        } catch (exception: Exception) {
            // Any Exception from the call becomes an error with null data; a null message falls
            // back to fixed text.
            emit.emit(
                Resource.error(
                    data = null,
                    message = exception.message ?: "Error Occurred!"
                )
            )
        }

    }

}
