/*
 * Sends the auth string and request to the repository's validateV2 call and emits a loading state,
 * then the result or an error resource.
 */
package app.integrated.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.request.ValidateRequest

/**
 * Emits the validateV2 results as a live data stream
 */
class ValidateV2Task(
    private val viewModel: PersonSearchViewModel2, private val queryPart1: String, private val validateRequest: ValidateRequest
) {
    suspend operator fun invoke(collector: LiveDataScope<Resource<Any?>>) {
        // Sent first so observers see a pending state.
        collector.emit(Resource.loading(null))

        try {
            val result = viewModel.searchRepository.ecarV3ValidateV2(queryPart1, validateRequest)
            collector.emit(Resource.success(result))
        } catch (ex: Exception) {
            // A null exception message gets a fixed fallback text.
            collector.emit(Resource.error(null, ex.message ?: "Error Occurred!"))
        }
    }
}
