/*
 * Logs each status of a resource that wraps an untyped map and ignores null updates; only the
 * error case includes the whole resource in the log text.
 */
package app.searchperson

import com.google.gson.internal.LinkedTreeMap
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status

// Status log observer
object StatusLogObserver : (Resource<LinkedTreeMap<String, Any?>>?) -> Unit {
    override fun invoke(dniRespuesta: Resource<LinkedTreeMap<String, Any?>>?) {
        dniRespuesta?.let {
            when (dniRespuesta.status) {
                Status.SUCCESS -> {
                    AppLogger.log("Status -> Success")
                }
                Status.ERROR -> {
                    // The resource is interpolated through its toString, so the log shows whatever
                    // that produces.
                    AppLogger.log("Status -> Error ${dniRespuesta}")
                }
                Status.LOADING -> {
                    AppLogger.log("Status -> Loading")
                }
            }
        }
    }
}
