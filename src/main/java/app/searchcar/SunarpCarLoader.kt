/*
 * Wraps the repository call ecarV3SunarpCar in a LiveData. It emits loading first, then success
 * with the result, or an error with the exception message or a fixed fallback text.
 */
package app.searchcar

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import pe.quavenia.ecar.ui.data.config.Resource

fun SunarpCarLoader(
    viewModel: SearchCarV3ViewModel, queryA: String, queryB: String, queryC: String
): LiveData<Resource<Any?>?> {
    return liveData {
        emit(Resource.loading(null))

        try {
            emit(Resource.success(viewModel.repository.ecarV3SunarpCar(queryA, queryB, queryC)))
        } catch (e: Exception) {
            emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }

    }
}
