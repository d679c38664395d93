/*
 * Emits loading, then the result of the repository's ecarV3Infogas call as success, or an error if
 * the call throws. The three constructor strings are the call's arguments, and the class fits
 * wherever a suspend function of LiveDataScope is expected.
 */
package app.searchcar

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

class InfogasFetch(val viewModel: SearchCarV3ViewModel, val firstArg: String, val secondArg: String, val thirdArg: String): suspend (LiveDataScope<Resource<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<*>>) {
        scope.emit(Resource.loading(null))
        try {
            val responseStatus = viewModel.repository.ecarV3Infogas(firstArg, secondArg, thirdArg)
            scope.emit(Resource.success(data = responseStatus))

        } catch (exception: Exception) {
            scope.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

}
