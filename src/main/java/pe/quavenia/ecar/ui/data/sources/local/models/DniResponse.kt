/*
 * Holds person data, including dni, names and birth date; every property is non-null with no
 * default, and five of them are typed Any.
 */
package pe.quavenia.ecar.ui.data.sources.local.models

data class DniResponse(
    val apCasada: Any,
    val apPrimer: String,
    val apSegundo: String,
    val fecNacimiento: String,
    val edad: Int,
    val genero: String,
    val direccion: Any,
    val dni: String,
    val estadoCivil: Any,
    val expirationdate: Int,
    val lastdate: Int,
    val nomCompleto: String,
    val prenombres: String,
    val ubigeo: Any,
    val verificador: Any,
)
