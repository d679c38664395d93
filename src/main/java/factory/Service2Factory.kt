package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pe.quavenia.ecar.ui.data.rest.ApiHelper2

/**
 * Creates the view models that work on the SUNARP PSI API, each with its repository on [helper].
 */
class Service2Factory(private val helper: ApiHelper2) : ViewModelProvider.Factory {
    /**
     * Throws IllegalArgumentException when the repository takes no ApiHelper2.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RepositoryInjector.create(modelClass, helper)
}
