/*
 * Groups optional text details about one RUC holder; every property is a nullable String that
 * defaults to null, so any of them may be absent.
 */
package pe.quavenia.ecar.ui.data.sources.local.models

data class Detalle(
    val vigencia: String? = null,
    val ruc: String? = null,
    val estado: String? = null,
    val tipoPersona: String? = null,
    val modalidad: String? = null,
    val rasonSocial: String? = null,
    val ciudad: String? = null,
    val direccion: String? = null,
    val telefonos: String? = null
)
