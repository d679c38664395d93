/*
 * Exposes the rewards quota request as LiveData that, once observed, runs on the IO dispatcher and
 * emits a loading state, then either the repository's result or an error.
 */
package app.integrated.query

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.repository.SearchPerson2Repository
import pe.quavenia.ecar.ui.data.rest.request.rewards.RewardsRequest

class PersonSearch2ViewModel(val searchRepository: SearchPerson2Repository) : ViewModel() {

    fun ecarRewards(request: RewardsRequest) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(searchRepository.ecarRewards(request)))
        } catch (e: Exception) {
            emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
