/*
 * Follows the same flow for the repository's ecarV3Soat call, passing the three constructor
 * strings in order. Loading is emitted before the call, and one further Resource reports the
 * result or the failure.
 */
package app.zalvarix.verify

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

class EcarV3SoatCoroutine(
    private val viewModel: ZalvaRixViewModel,
    private val firstArg: String,
    private val secondArg: String,
    private val thirdArg: String
) {

    suspend operator fun invoke(emitter: LiveDataScope<Resource<Any?>>) {
        emitter.emit(Resource.loading(data = null))
        try {
            emitter.emit(
                Resource.success(
                    data = viewModel.repository.ecarV3Soat(
                        firstArg,
                        secondArg,
                        thirdArg
                    )
                )
            )
        } catch (exception: Exception) {
            // Observers get an error Resource with null data in place of the thrown exception.
            emitter.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

}
