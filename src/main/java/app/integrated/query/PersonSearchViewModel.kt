package app.integrated.query

import androidx.lifecycle.ViewModel
import pe.quavenia.ecar.ui.data.rest.repository.SearchPersonRepository

/**
 * Exposes the repository publicly so that RegisterHistoryCoroutine can reach it.
 */
class PersonSearchViewModel(val repository: SearchPersonRepository) : ViewModel()
