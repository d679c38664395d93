/*
 * Calls the repository's SAT Lima lookup with the three query parts in order and emits a loading
 * state, then either the result or an error.
 */
package app.integrated.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

/**
 * Emits SAT Lima search results for a person as a live data stream
 */
class PersonSatLimaSearchTask(
    private val viewModel: PersonSearchViewModel2, private val queryPart1: String, private val queryPart2: String, private val queryPart3: String
) {
    suspend operator fun invoke(collector: LiveDataScope<Resource<Any?>>) {
        collector.emit(Resource.loading(null))
        // Exceptions from the call become an error resource rather than propagating.
        try {
            val result = viewModel.searchRepository.ecarV3PersonSatLima(queryPart1, queryPart2, queryPart3)
            collector.emit(Resource.success(result))
        } catch (ex: Exception) {
            collector.emit(Resource.error(null, ex.message ?: "Error Occurred!"))
        }
    }
}
