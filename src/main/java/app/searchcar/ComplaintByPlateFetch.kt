/*
 * Wraps the repository's ecarV3ComplaintByPlate call as a suspend block over a LiveDataScope. It
 * emits loading, then success with the response, or error with the exception message.
 */
package app.searchcar

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

class ComplaintByPlateFetch(val viewModel: SearchCarV3ViewModel, val firstArg: String, val secondArg: String): suspend (LiveDataScope<Resource<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<*>>) {
        scope.emit(Resource.loading(null))
        try {
            val responseStatus = viewModel.repository.ecarV3ComplaintByPlate(firstArg, secondArg)
            scope.emit(Resource.success(data = responseStatus))

        } catch (exception: Exception) {
            // A null exception message falls back to the fixed text, so the error Resource always
            // has a message.
            scope.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

}
