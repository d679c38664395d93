/*
 * Feeds the three constructor strings, in order, to the repository's ecarV3FirebaseFCM call. It
 * reports progress through the given LiveDataScope as loading, then success or error.
 */
package app.searchcar

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

class FirebaseFcmFetch(val viewModel: SearchCarV3ViewModel, val firstArg: String, val secondArg: String, val thirdArg: String): suspend (LiveDataScope<Resource<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<*>>) {
        scope.emit(Resource.loading(null))
        try {
            val responseStatus = viewModel.repository.ecarV3FirebaseFCM(firstArg, secondArg, thirdArg)
            scope.emit(Resource.success(data = responseStatus))

        } catch (exception: Exception) {
            // Any Exception from the call becomes an error Resource with null data instead of
            // propagating.
            scope.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

}
