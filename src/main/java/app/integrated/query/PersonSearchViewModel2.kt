package app.integrated.query

import androidx.lifecycle.ViewModel
import pe.quavenia.ecar.ui.data.rest.repository.SearchCarEcarV3Repository

/**
 * Holds the repository that the search and validation tasks call through.
 */
class PersonSearchViewModel2(
    val searchRepository: SearchCarEcarV3Repository
) : ViewModel()
