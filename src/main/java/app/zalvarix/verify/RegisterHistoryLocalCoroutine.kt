/*
 * Saves one SearchHistory record through registerHistoryLocal with the given Context. It emits
 * loading before the write, then a success carrying whatever the repository returns.
 */
package app.zalvarix.verify

import android.content.Context
import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.config.Resource

class RegisterHistoryLocalCoroutine(
    private val viewModel: ZalvaRixViewModel,
    private val context: Context,
    private val history: SearchHistory
) {

    suspend operator fun invoke(emitter: LiveDataScope<Resource<Any?>>) {
        emitter.emit(Resource.loading(data = null))
        try {
            emitter.emit(
                Resource.success(
                    data = viewModel.repository.registerHistoryLocal(
                        context, history
                    )
                )
            )
        } catch (exception: Exception) {
            // A failed write gives an error with null data, using a fixed text when the exception
            // has no message.
            emitter.emit(
                Resource.error(
                    data = null,
                    message = exception.message ?: "Error Occurred!"
                )
            )
        }
    }

}
