/*
 * Holds one licence record as eight read-only values; being a data class, it gets equality,
 * hashing, toString and copy from all of them.
 */
package pe.quavenia.ecar.ui.data.rest.response.mtcLicencia

data class Licencia(
    val categoriaLicencia: String,
    val centroEmision: String,
    val correlato: String,
    val estadoLicencia: String,
    val licenciaElectronica: Int,
    val nroLicencia: String,
    val restricciones: String,
    val venceLicencia: String
)
