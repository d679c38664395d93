/*
 * Wraps the repository's ecarV3MTCMercancia call for one plate, RUC and origen as a LiveData
 * producer. fetch first emits loading, then emits either the repository result as success or an
 * error carrying the exception message. The repository is reached through the given view model.
 */
package app.searchcar

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

/**
 * SearchCarV3ViewModel.ecarV3MTCMercancia.
 */
class EcarV3MercanciaFetch(
    private val viewModel: SearchCarV3ViewModel,
    private val plate: String,
    private val ruc: String,
    private val origen: String
) {

    suspend fun fetch(
        emit: LiveDataScope<Resource<Any?>>
    ) {
        emit.emit(Resource.loading(null))
        try {
            emit.emit(
                Resource.success(
                    viewModel.repository.ecarV3MTCMercancia(
                        plate,
                        ruc,
                        origen
                    )
                )
            )
        } catch (e: Exception) {
            // Failures do not propagate past fetch. An exception without a message becomes "Error
            // Occurred!".
            emit.emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
