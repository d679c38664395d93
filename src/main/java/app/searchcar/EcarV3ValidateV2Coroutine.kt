/*
 * Runs the EcarV3 validate call on the given LiveData scope and emits loading, then success or
 * error, following the same pattern as the NHorizonte function.
 */
package app.searchcar

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.SearchCarEcarV3Repository
import pe.quavenia.ecar.ui.data.rest.request.ValidateRequest

suspend fun ecarV3ValidateV2Coroutine(
    liveData: LiveDataScope<Resource<Any>>,
    repository: SearchCarEcarV3Repository,
    placa: String,
    validateRequest: ValidateRequest
) {
    // Loading goes out first, so observers can show progress before the suspend call returns.
    liveData.emit(Resource.loading(null))
    try {
        val result = repository.ecarV3ValidateV2(placa, validateRequest)
        liveData.emit(Resource.success(result))
    } catch (exception: Exception) {
        liveData.emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}
