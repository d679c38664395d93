/*
 * Emits loading, then either success with the repository's history list or error with the
 * exception's message, using a fixed text when that message is null. As a LiveDataScope extension,
 * it must run inside a liveData block.
 */
package app.history

import android.content.Context

import androidx.lifecycle.LiveDataScope

import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.data.local.entity.SearchHistory

suspend fun LiveDataScope<Resource<List<SearchHistory>>>.loadAllHistory(viewModel: HistorialViewModel, context: Context) {
    emit(Resource.loading(data = null))
    try {
        val data = viewModel.repository.loadHistory(context)
        emit(Resource.success(data = data))
    } catch (exception: Exception) {
        emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
    }
}
