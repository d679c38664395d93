package app.searchperson

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

/**
 * Emits exactly two values per call: loading first, then either success or error, so observers
 * always see loading before any outcome.
 */
suspend fun EcarV3PersonRedamCoroutine(viewModel: SearchPersonEcarV3ViewModel, token: String, userRUC: String, idTransaccion: String, emit: LiveDataScope<Resource<Any?>>) {
    // Emit loading state to indicate that the response is being fetched.
    emit.emit(Resource.loading(null))

    // Any Exception from the repository becomes an error value rather than propagating; a null
    // message falls back to a fixed text.
    try {
        // Attempt to fetch the response from the repository.
        val response = viewModel.repository.ecarV3PersonRedam(token, userRUC, idTransaccion)

        // Emit success state along with the fetched response.
        emit.emit(Resource.success(response))
    } catch (exception: Exception) {
        // Catch any exceptions that occur during the repository call and emit an error state.
        emit.emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}
