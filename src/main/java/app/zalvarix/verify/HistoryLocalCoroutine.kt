/*
 * Reads the local search history stored under the given key, using the supplied Context. It emits
 * loading, then the repository's result as success or an error.
 */
package app.zalvarix.verify

import android.content.Context
import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

class HistoryLocalCoroutine(
    private val viewModel: ZalvaRixViewModel,
    private val context: Context,
    private val key: Long
) {

    /**
     * Loading is emitted before the read, so observers see it even when the read fails.
     */
    suspend operator fun invoke(emitter: LiveDataScope<Resource<Any?>>) {
        emitter.emit(Resource.loading(data = null))
        try {
            emitter.emit(
                Resource.success(
                    data = viewModel.repository.getHistoryLocal(
                        context, key
                    )
                ))
        } catch (exception: Exception) {
            emitter.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

}
