/*
 * Emits loading, then runs the repository's ecarV3FirebaseFCM call with three query strings and
 * emits success with its untyped result, so observers must cast it themselves.
 */
package app.vehicle.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

class FirebaseFcmFetchCoroutine(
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
                    data = viewModel.repository.ecarV3FirebaseFCM(
                        firstQuery,
                        secondQuery,
                        thirdQuery
                    )
                )
            )

        } catch (exception: Exception) {
            // Failures are caught as Exception and turned into an error with null data and a
            // fallback message.
            emit.emit(
                Resource.error(
                    data = null,
                    message = exception.message ?: "Error Occurred!"
                )
            )
        }

    }

}
