/*
 * Singleton observer that logs each Resource status through AppLogger, adding the whole resource
 * text on error; null input is ignored.
 */
package app.searchcar

import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status

object StatusLogger : (Any?) -> Unit {
  override fun invoke(res: Any?) {
    val resource = res as Resource<*>? ?: return

    when (resource.status) {
      Status.SUCCESS -> AppLogger.info("Status -> Success")
      Status.ERROR -> AppLogger.info("Status -> Error $resource")
      Status.LOADING -> AppLogger.info("Status -> Loading")
    }
  }
}
