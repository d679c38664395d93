/*
 * Holds one record of eleven optional fields, each defaulting to null, so a record may carry any
 * subset of them, or none.
 */
package pe.quavenia.ecar.ui.data.sources.local.models

data class Papeleta(
    val idPapeleta: Int? = null,
    val fechaPapeleta: String? = null,
    val estado: String? = null,
    val tipoPapeleta: String? = null,
    val codInfraccion: String? = null,
    val nroPapeleta: String? = null,
    val nroCuota: Int? = null,
    val totalPagar: Double? = null,
    val seriePapeleta: String? = null,
    val importe: Double? = null,
    val placa: String? = null
)
