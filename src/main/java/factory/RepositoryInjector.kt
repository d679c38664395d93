package factory

import androidx.lifecycle.ViewModel

/**
 * Builds a view model whose constructor takes one repository, and that repository on the API
 * helper the factory was given: e.g. SearchCarViewModel(SearchCarEcarV3Repository(helper)).
 * Every view model and repository of the app has that shape, so the factories need no list of
 * classes.
 */
internal object RepositoryInjector {
    fun <T : ViewModel> create(modelClass: Class<T>, helper: Any): T {
        // Exactly one one-argument constructor is required; none or several throw
        // IllegalArgumentException.
        val constructor = modelClass.constructors.singleOrNull { it.parameterTypes.size == 1 }
            ?: throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        // The first one-argument constructor of that parameter type that accepts helper builds the
        // repository, e.g. an ApiHelper constructor for PersonRepositoryFactory.
        val repository = constructor.parameterTypes[0].constructors
            .firstOrNull { it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(helper) }
            ?.newInstance(helper)
            ?: throw IllegalArgumentException("${modelClass.name} needs a repository on another API helper")
        return modelClass.cast(constructor.newInstance(repository))!!
    }
}
