package app.vehicle.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.rest.request.ValidateRequest

// Body of the liveData block that validates a vehicle through the ecar V3 repository
class EcarV3ValidateV2Coroutine(private val viewModel: SearchCarViewModel,
                                private val vehicleNumber: String,
                                private val request: ValidateRequest
) {

    /**
     * Emits exactly two values per call: loading first, then either success or error, so observers
     * always see a loading state before the outcome.
     */
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<MensajeResponse>>) {
        //emit the loading
        liveDataScope.emit(Resource.loading(null)
        )
        try {
            val response = viewModel.repository.ecarV3ValidateV2(vehicleNumber, request)
            //emit the resource success
            liveDataScope.emit(
                Resource.success(response)
            )
            //catch the error when request failed
        } catch (exception: Exception) { //dispatch the exception error
            // Any exception, including a request failure, ends as an error resource with null
            // data; a missing message falls back to "Error Occurred!".
            liveDataScope.emit(
                Resource.error(null, exception.message ?: "Error Occurred!")
            )
        }
    }
}
