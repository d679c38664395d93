/*
 * Serves as the liveData builder block for a sign-in. It emits loading first, then success
 * wrapping the repository's login result.
 */
package app.login

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.db.test.UserMainResponse

class LoginCoroutine(
    private val viewModel: LoginV3ViewModel,
    private val username: String,
    private val password: String
) : suspend (LiveDataScope<Resource<UserMainResponse>>) -> Unit {
    override suspend fun invoke(callback: LiveDataScope<Resource<UserMainResponse>>) {
        callback.emit(Resource.loading(data = null))
        try {
            callback.emit(Resource.success(data = viewModel.repository.login(username, password)))
        } catch (exception: Exception) {
            // Any Exception from login becomes an error resource with no data; a null message
            // falls back to a fixed text.
            val message = exception.message
            callback.emit(
                Resource.error(
                    data = null, message = message ?: "Error Occurred!"
                )
            )
        }
    }

}
