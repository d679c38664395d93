/*
 * Emits a loading Resource into the LiveData builder scope, then the repository's order check
 * wrapped as success, or an error Resource when it throws.
 */
package app.about.ui

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

suspend fun LiveDataScope<Resource<Any>>.checkOrder(
    viewModel: AboutV3ViewModel,
    token: String,
    idUser: String,
    purchaseNumber: String,
    env: String
) {

    emit(Resource.loading(null))
    try {
        emit(Resource.success(
            data = viewModel.repository.checkOrder(
                idUser,
                purchaseNumber,
                env,
                token)
        ))
    } catch (e: Exception) {
        // An exception without a message falls back to the fixed default text.
        emit(Resource.error(data = null,
            message = e.message ?: "Error Occurred!",
        ))
    }
}
