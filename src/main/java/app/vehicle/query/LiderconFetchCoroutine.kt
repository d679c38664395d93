/*
 * Emits loading, then runs the repository's ecarV3Lidercon call with three query strings and emits
 * success with its result, or error if it throws.
 */
package app.vehicle.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

class LiderconFetchCoroutine(
    private val viewModel: SearchCarViewModel,
    private val firstQuery: String,
    private val secondQuery: String,
    private val thirdQuery: String
) {

    suspend operator fun invoke(emit: LiveDataScope<Resource<Any?>>) {

        emit.emit(Resource.loading(data = null))
        try {
            emit.emit(
                Resource.success(
                    data = viewModel.repository.ecarV3Lidercon(firstQuery, secondQuery, thirdQuery)
                )
            )

        } catch (exception: Exception) {
            // Error data stays null; the message falls back to fixed text when the exception has
            // none.
            emit.emit(
                Resource.error(
                    data = null,
                    message = exception.message ?: "Error Occurred!"
                )
            )
        }

    }

}
