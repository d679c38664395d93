package app.zalvarix.verify

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

// Observer para revisar la REVISION TECNICA (mensaje).
class RevisionTecnicaObserver(
    // El resultado de la verificación de revisón técnica se devuelve a través de la continuación
    private val revisionResult: Continuation<Boolean> // Resultado de la verificación.
) : (Resource<MensajeResponse>?) -> Unit {
    /**
     * The continuation is resumed only on SUCCESS. ERROR, LOADING and a null resource leave the
     * waiting caller suspended, and a second SUCCESS would resume an already resumed continuation.
     */
    override fun invoke(resource: Resource<MensajeResponse>?) {
        resource?.let { RTResource ->
            when(RTResource.status) {
                // El response fue exitoso.
                Status.SUCCESS -> {
                    // The check passes only when state equals "OK". A null body gives false.
                    val response = RTResource.data

                    // Validar si la revisión técnica fue verificada correctamente.
                    val isFine = response?.state == "OK"

                    // Devolver el resultado de la verificación de revisión técnica.
                    revisionResult.resume(isFine)

                    AppLogger.debug("Revisión Técnica cargada correctamente: ${resource.data}")
                }
                // El response volvió con un error.
                Status.ERROR -> {
                    AppLogger.error("Error al obtener REVISION TECNICA: ${resource.message}")
                    revisionResult.resume(false) // Un error cuenta como verificación fallida.
                }
                Status.LOADING -> {
                    AppLogger.info("Cargando información de REVISION TECNICA...")
                }
                else -> {}
            }
        }
    }
}
