package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pe.quavenia.ecar.ui.data.rest.ApiHelper

/**
 * Creates the view models that work on the main backend (history, person and vehicle lookups, settings), each with its repository on [helper].
 */
class PersonRepositoryFactory(private val helper: ApiHelper) : ViewModelProvider.Factory {
    /**
     * Throws IllegalArgumentException for a view model whose repository does not take an
     * ApiHelper.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RepositoryInjector.create(modelClass, helper)
}
