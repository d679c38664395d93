/*
 * Immutable holder of twelve non-null values, with value-based equality and copy from being a data
 * class.
 */
package pe.quavenia.ecar.ui.data.rest.response.mtcLicencia

/**
 * Matches TramitesA field for field, except that correlato is a String, so the two types cannot be
 * used in place of each other.
 */
data class TramitesB(
    val categoria: String,
    val centroEmision: String,
    val correlato: String,
    val estado: String,
    val fechaEmision: String,
    val fechaExpedicion: String,
    val fechaRevalidacion: String,
    val licenciaElectronica: Int,
    val nroLicencia: String,
    val restriccion1: String,
    val restriccion2: String,
    val tramite: String
)
