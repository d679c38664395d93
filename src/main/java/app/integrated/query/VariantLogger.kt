/*
 * Logs the given infraction code at info level, prefixed with "Variante".
 */
package app.integrated.query

import logging.AppLogger

internal object VariantLogger : Function1<String, Unit> {

    override fun invoke(codigoFalta:String) {
      val  variant = codigoFalta
        AppLogger.i("Variante $variant")
    }
}
