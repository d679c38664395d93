package app.zalvarix.verify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pe.quavenia.ecar.ui.data.rest.repository.ZalvaRixRepository
import pe.quavenia.ecar.ui.data.sources.local.models.PhotoItem

/**
 * State of the ECar GO screen: the photo-query counters of the plan, the photos taken (newest
 * first, each with its plate lookup state) and whether the photo limit was reached.
 */
class ZalvaRixViewModel(val repository: ZalvaRixRepository) : ViewModel() {
    /**
     * Both counters have no value until something sets them.
     */
    val usedQueries = MutableLiveData<Int>()
    val maxQueries = MutableLiveData<Int>()
    /**
     * Starts as an empty list, never null. Its items are changed in place, so the list must be set
     * again to notify observers.
     */
    val photoItems = MutableLiveData<MutableList<PhotoItem>>(mutableListOf())
    val busy = MutableLiveData(false)
}
