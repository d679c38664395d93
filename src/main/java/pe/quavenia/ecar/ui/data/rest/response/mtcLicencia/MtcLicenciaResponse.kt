/*
 * Pairs a licence with a success flag and message; this papeletas list may be null, unlike the
 * non-null one inside licencia.
 */
package pe.quavenia.ecar.ui.data.rest.response.mtcLicencia

data class MtcLicenciaResponse(
    val licencia: MtcLicenciaData,
    val papeletas: List<MtcPapeleta>?,
    val success: Boolean,
    val message: String
)
