/*
 * Fetches the repository's ecarV3Citv result and sends it to LiveData observers as loading, then
 * as success or error.
 */
package app.searchcar

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.SearchCarEcarV3Repository

suspend fun ecarV3Citv(responseLiveData: LiveDataScope<Resource<Any?>>, e2ateWsViewModel: SearchCarV3ViewModel, code: String, startDate: String, lang: String) {
    responseLiveData.emit(Resource.loading(null))
    try {
        val repository: SearchCarEcarV3Repository = e2ateWsViewModel.repository
        val response = repository.ecarV3Citv(code, startDate,lang)
        responseLiveData.emit(Resource.success(response))
    } catch (exception: Exception) {
        // Any Exception yields an error Resource with null data, using a fixed text when the
        // exception message is null.
        responseLiveData.emit(Resource.error(null, exception.message ?: "Error Occurred!"))
    }
}
