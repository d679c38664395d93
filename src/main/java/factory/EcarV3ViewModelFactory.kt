package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper

/**
 * Creates the view models that work on the EcarV3 backend (search, quota check, login, complaints, settings), each with its repository on [helper].
 */
class EcarV3ViewModelFactory(private val helper: ApiEcarV3Helper) : ViewModelProvider.Factory {
    /**
     * Throws IllegalArgumentException for a view model whose repository does not take an
     * ApiEcarV3Helper.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RepositoryInjector.create(modelClass, helper)
}
