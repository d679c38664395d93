package app.searchperson

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.request.ValidateRequest

/**
 * Emits loading, then one success or error value; the request object is passed through unchanged
 * to the repository.
 */
suspend fun EcarV3ValidateV2Coroutine(viewModel: SearchPersonEcarV3ViewModel, token: String, request: ValidateRequest, emit: LiveDataScope<Resource<Any?>>) {
    // Emit loading state to indicate that the response is being fetched.
    emit.emit(Resource.loading(null))

    // Exceptions never escape this function; they surface as an error Resource whose message
    // defaults when the exception has none.
    try {
        // Attempt to fetch the response from the repository.
        val response = viewModel.repository.ecarV3ValidateV2(token, request)

        // Emit success state along with the fetched response.
        emit.emit(Resource.success(response))
    } catch (exception: Exception) {
        // Catch any exceptions that occur during the repository call and emit an error state.
        emit.emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}
