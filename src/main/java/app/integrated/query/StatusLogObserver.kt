/*
 * Writes each status of a loading result to AppLogger, including the full resource on error. It is
 * a singleton, usable anywhere a (Resource<*>?) -> Unit callback fits, and a null resource logs
 * nothing.
 */
package app.integrated.query

import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status

object StatusLogObserver : (Resource<*>?) -> Unit {
    override fun invoke(resource: Resource<*>?): Unit {
        resource?.let {
            when (resource.status) {
                Status.LOADING ->  AppLogger.log("Status -> Loading")
                Status.ERROR -> AppLogger.log("Status -> Error $resource")
                Status.SUCCESS -> AppLogger.log("Status -> Success")
            }
        }
        return Unit
    }
}
