package app.zalvarix.verify

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

// Observer para revisar las LUNAS POLARIZADAS (mensaje).
class PolarizedLensesObserver(
    // El resultado de la verificación de lunas polarizadas se devuelve a través de la continuación
    private val polarizedResult: Continuation<Boolean> // Resultado de la verificación.
) : (Resource<MensajeResponse>?) -> Unit {
    /**
     * The continuation is resumed only on SUCCESS. On ERROR, on LOADING, or when the resource is
     * null, the suspended caller keeps waiting. A second SUCCESS would resume it twice, and
     * Continuation forbids that.
     */
    override fun invoke(resource: Resource<MensajeResponse>?) {
        resource?.let { LPResource ->
            when(LPResource.status) {
                // El response fue exitoso.
                Status.SUCCESS -> {
                    // A null body or any state other than "OK" counts as a failed check.
                    val response = LPResource.data

                    // Validar si las lunas polarizadas fueron verificadas correctamente.
                    val isFine = response?.state == "OK"

                    // Devolver el resultado de la verificación de lunas polarizadas.
                    polarizedResult.resume(isFine)

                    AppLogger.debug("Lunas polarizadas verificadas: ${resource.data}")
                }
                // El response volvió con un error.
                Status.ERROR -> {
                    AppLogger.error("Error al obtener información de lunas polarizadas: ${resource.message}")
                    polarizedResult.resume(false) // Un error cuenta como verificación fallida.
                }
                Status.LOADING -> {
                    AppLogger.info("Cargando información de lunas polarizadas...")
                }
                else -> {}
            }
        }
    }
}
