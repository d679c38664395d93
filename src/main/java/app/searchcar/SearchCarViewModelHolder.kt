package app.searchcar

import androidx.lifecycle.ViewModel
import pe.quavenia.ecar.ui.data.rest.repository.SearchCarRepository

/**
 * Holds the repository that search actions, such as the history save, call through.
 */
class SearchCarViewModelHolder(val repository: SearchCarRepository) : ViewModel()
