/*
 * Turns the repository's ecarV3DarkCar call into a suspend block over LiveDataScope. The three
 * constructor strings are passed in order, and the block emits loading, then success or error.
 */
package app.searchcar

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

class DarkCarFetch(val viewModel: SearchCarV3ViewModel, val firstArg: String, val secondArg: String, val thirdArg: String): suspend (LiveDataScope<Resource<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<*>>) {
        // This is emitted before the call so observers see a pending state while the call
        // suspends.
        scope.emit(Resource.loading(null))
        try {
            val responseStatus = viewModel.repository.ecarV3DarkCar(firstArg, secondArg, thirdArg)
            scope.emit(Resource.success(data = responseStatus))

        } catch (exception: Exception) {
            scope.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

}
