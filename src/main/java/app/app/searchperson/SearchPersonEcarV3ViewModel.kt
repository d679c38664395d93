package app.searchperson

import androidx.lifecycle.ViewModel
import pe.quavenia.ecar.ui.data.rest.repository.SearchCarEcarV3Repository

/**
 * Holds only the repository; the coroutine helpers reach it through this public property.
 */
class SearchPersonEcarV3ViewModel(
    val repository: SearchCarEcarV3Repository
): ViewModel() {

}
