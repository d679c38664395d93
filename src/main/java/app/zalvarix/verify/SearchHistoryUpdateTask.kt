package app.zalvarix.verify

import android.content.Context
import androidx.lifecycle.LiveDataScope
import logging.AppLogger
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status

/**
 * Stores the ECar GO results on a history entry (repository.updateHistoryLocal), reporting loading
 * first and then success or an error.
 */
class SearchHistoryUpdateTask(
    private val viewModel: ZalvaRixViewModel,
    private val context: Context,
    private val history: SearchHistory
) {

    suspend operator fun invoke(emitter: LiveDataScope<Resource<Any?>>) {
        // Loading is emitted before the write, so observers see it even if the write fails.
        emitter.emit(Resource.loading(data = null))
        try {
            viewModel.repository.updateHistoryLocal(context, history)
            // Success carries the same history object that was passed in, not a copy read back
            // from storage.
            emitter.emit(Resource.success(data = history))
        } catch (exception: Exception) {
            emitter.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}

/** Logs the outcome of the history update; nothing is shown to the user. */
object HistoryUpdateObserver : (Resource<*>?) -> Unit {
    override fun invoke(resource: Resource<*>?) {
        // A null resource and loading are ignored; an error is only logged, at info level.
        when (resource?.status) {
            Status.SUCCESS -> AppLogger.info("Historial actualizado -> ${resource.data}")
            Status.ERROR -> AppLogger.info("Error al actualizar el historial: ${resource.message}")
            else -> {}
        }
    }
}
