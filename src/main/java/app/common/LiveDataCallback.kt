package app.common

import pe.quavenia.ecar.ui.data.config.Resource

/**
 * Base of the observers of a lookup's LiveData<Resource>: a function from the resource (null
 * until the first value) to nothing, so it can be wrapped in an androidx Observer.
 */
abstract class LiveDataCallback : (Resource<*>?) -> Unit {
    /**
     * Implementations must accept null and a Resource of any data type.
     */
    abstract override fun invoke(resource: Resource<*>?)
}
