/*
 * Calls the repository's REDAM lookup with the three query parts in order and streams its outcome:
 * a loading state, then the result or an error.
 */
package app.integrated.query

import androidx.lifecycle.LiveDataScope
import pe.quavenia.ecar.ui.data.config.Resource

/**
 * Emits ecar's redam search results as a live data stream
 */
class PersonRedamSearchTask(
    private val viewModel: PersonSearchViewModel2, private val queryPart1: String, private val queryPart2: String, private val queryPart3: String
) {
    suspend operator fun invoke(collector: LiveDataScope<Resource<Any?>>) {
        collector.emit(Resource.loading(null))

        try {
            val result = viewModel.searchRepository.ecarV3PersonRedam(queryPart1, queryPart2, queryPart3)
            collector.emit(Resource.success(result))
        } catch (ex: Exception) {
            // A null exception message is replaced by a fixed text.
            collector.emit(Resource.error(null, ex.message ?: "Error Occurred!"))
        }
    }
}
