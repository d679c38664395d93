/*
 * Runs the repository's ecarV3DarkCar lookup with the three stored strings. It emits a loading
 * Resource first, then either a success holding the result or an error.
 */
package app.zalvarix.verify

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

class EcarV3DarkCarCoroutine(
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
                    data = viewModel.repository.ecarV3DarkCar(
                        firstArg,
                        secondArg,
                        thirdArg
                    )
                )
            )
        } catch (exception: Exception) {
            // Failure carries null data, and a null exception message is replaced by a fixed
            // fallback text.
            emitter.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

}
