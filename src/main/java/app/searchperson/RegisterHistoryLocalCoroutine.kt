package app.searchperson

import android.content.Context
import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.config.Resource

/**
 * Emits loading, then one success or error value; the context goes to the repository call
 * alongside the history entry.
 */
suspend fun RegisterHistoryLocalCoroutine(viewModel: SearchPersonViewModel, context: Context, history: SearchHistory, emit: LiveDataScope<Resource<Any?>>) {
    // Emit loading state to indicate that the response is being fetched.
    emit.emit(Resource.loading(null))

    // Failures of the local write become an error value with a fallback message instead of
    // escaping to the caller.
    try {
        // Attempt to fetch the response from the repository.
        val response = viewModel.repository.registerHistoryLocal(context, history)

        // Emit success state along with the fetched response.
        emit.emit(Resource.success(response))
    } catch (exception: Exception) {
        // Catch any exceptions that occur during the repository call and emit an error state.
        emit.emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}
