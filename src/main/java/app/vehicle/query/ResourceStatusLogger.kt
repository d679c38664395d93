/*
 * Writes a debug log line for each Resource status change. Only the error line includes the
 * resource itself, through its string form. A null resource logs nothing.
 */
package app.vehicle.query

import kotlin.jvm.internal.Lambda as KotlinLambda
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status

/**
 * As a singleton object, one instance serves every observer it is attached to.
 */
internal object ResourceStatusLogger : KotlinLambda<Unit>(1),
    (Resource<*>?) -> Unit {
    override fun invoke(resource: Resource<*>?) {
        resource?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    AppLogger.debug("Status -> Success")
                }

                Status.ERROR -> {
                    AppLogger.debug("Status -> Error $resource")
                }

                Status.LOADING -> {
                    AppLogger.debug("Status -> Loading")
                }
            }
        }
    }
}
