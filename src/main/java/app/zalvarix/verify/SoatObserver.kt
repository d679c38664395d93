package app.zalvarix.verify

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

// Observer para revisar el SOAT (mensaje).
class SoatObserver(
    // El resultado de la verificación del SOAT se devuelve a través de la continuación
    private val soatResult: Continuation<Boolean> // Resultado de la verificación.
) : (Resource<MensajeResponse>?) -> Unit {
    /**
     * Unlike the other verification observers, this one resumes on ERROR and on a null resource as
     * well as on SUCCESS, so the caller always gets an answer except while LOADING. Each emission
     * of that kind resumes again, so only one should arrive.
     */
    override fun invoke(resource: Resource<MensajeResponse>?) {
        resource?.let { SoatResource ->
            when(SoatResource.status) {
                // El response fue exitoso.
                Status.SUCCESS -> {
                    // Both conditions must hold: state "OK", and data that is a map
                    // whose "estado" reads "VIGENTE". Any other data type yields false.
                    val response = SoatResource.data

                    // Validar si la verificación del SOAT fue exitosa.
                    val soatState =
                        response?.state == "OK" &&
                        (response?.data as? Map<*, *>)?.get("estado")?.toString() == "VIGENTE"

                    // Devolver el estado de la verificación.
                    soatResult.resume(soatState)

                    AppLogger.debug("SOAT cargado correctamente: ${SoatResource.data}")
                }
                // El response volvió con un error.
                Status.ERROR -> {
                    AppLogger.error("Error al obtener SOAT: ${SoatResource.message}")
                    // An error is reported as an invalid SOAT rather than left pending.
                    soatResult.resume(false)
                }
                Status.LOADING -> {
                    AppLogger.info("Cargando información del SOAT...")
                }
                else -> {}
            }
        } ?: soatResult.resume(false) // Sin respuesta: el SOAT se considera no vigente.
    }
}
