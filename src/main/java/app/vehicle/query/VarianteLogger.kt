/*
 * Logs each infraction code it receives at info level, prefixed with "Variante".
 */
package app.vehicle.query

import kotlin.jvm.internal.Lambda as KotlinLambda
import logging.AppLogger

internal object VarianteLogger : KotlinLambda<Unit>(1), (String) -> Unit {
    override fun invoke(codigoFalta: String) {
        AppLogger.info("Variante $codigoFalta")
    }
}
