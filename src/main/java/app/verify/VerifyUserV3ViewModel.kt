/*
 * Wraps the repository's createUser call in a LiveData that emits loading, then either success
 * with the result or error, and runs the call on the IO dispatcher.
 */
package app.verify

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.VerifyUserV3Repository
import pe.quavenia.ecar.ui.data.rest.request.UserMain

class VerifyUserV3ViewModel(val repository: VerifyUserV3Repository): ViewModel() {
    /**
     * The block starts once the LiveData has an active observer.
     */
    fun createUser(token: String, user: UserMain) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = repository.createUser(token, user)))
        } catch (exception: Exception) {
            // Any exception becomes an error resource, and a null message falls back to fixed
            // text.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
