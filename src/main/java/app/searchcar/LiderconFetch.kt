/*
 * Passes the three constructor strings to the repository's ecarV3Lidercon call inside a suspend
 * block over LiveDataScope. It emits loading first, then a success or error Resource.
 */
package app.searchcar

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

class LiderconFetch(val viewModel: SearchCarV3ViewModel, val firstArg: String, val secondArg: String, val thirdArg: String): suspend (LiveDataScope<Resource<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<*>>) {
        scope.emit(Resource.loading(null))
        try {
            val responseStatus = viewModel.repository.ecarV3Lidercon(firstArg, secondArg, thirdArg)
            scope.emit(Resource.success(data = responseStatus))

        } catch (exception: Exception) {
            // The fixed text is used only when the exception message is null.
            scope.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

}
