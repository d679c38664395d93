package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pe.quavenia.ecar.ui.data.rest.ApiHelper3

/**
 * Creates the view models that work on the MININTER rewards API, each with its repository on [helper].
 */
class VehicleRepositoryFactory(private val helper: ApiHelper3) : ViewModelProvider.Factory {
    /**
     * Throws IllegalArgumentException when the repository does not take an ApiHelper3.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RepositoryInjector.create(modelClass, helper)
}
