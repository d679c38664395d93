/*
 * Immutable value record; fechaFirme and resolucion may be null, while every other text field and
 * both point counts must be given.
 */
package pe.quavenia.ecar.ui.data.rest.response.mtcLicencia

data class MtcPapeleta(
    val entidad: String,
    val codigo: String,
    val fecha: String,
    val fechaFirme: String?,
    val falta: String,
    val resolucion: String?,
    val puntosFirmes: Int,
    val puntosEnProceso: Int
)
