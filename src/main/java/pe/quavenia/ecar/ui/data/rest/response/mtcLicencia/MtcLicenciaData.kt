/*
 * Bundles a holder's name and document, licence details and a list of MtcPapeleta entries into one
 * immutable value.
 */
package pe.quavenia.ecar.ui.data.rest.response.mtcLicencia

/**
 * Dates and status stay plain strings here, with no parsing, and papeletas cannot be null, though
 * it may be empty.
 */
data class MtcLicenciaData(
    val apePaterno: String,
    val apeMaterno: String,
    val nombres: String,
    val nombreCompleto: String,
    val direccion: String,
    val tipoDocumento: String,
    val nroDocumento: String,
    val nroLicencia: String,
    val clase: String,
    val categoria: String,
    val estado: String,
    val fechaExpedicion: String,
    val fechaRevalidacion: String,
    val restricciones: String,
    val electronica: Int,
    val papeletas: List<MtcPapeleta>
)
