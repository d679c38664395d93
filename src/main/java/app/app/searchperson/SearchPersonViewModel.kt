package app.searchperson

import androidx.lifecycle.ViewModel
import pe.quavenia.ecar.ui.data.rest.repository.SearchPersonRepository

/**
 * Exposes the repository publicly so the top-level coroutine helpers can call it.
 */
class SearchPersonViewModel(
    val repository: SearchPersonRepository
): ViewModel() {

}
