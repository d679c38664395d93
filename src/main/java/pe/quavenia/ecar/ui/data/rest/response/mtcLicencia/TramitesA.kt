/*
 * Immutable holder of twelve non-null values, declared as a data class, so it gets value-based
 * equals, hashCode, toString, copy and component functions.
 */
package pe.quavenia.ecar.ui.data.rest.response.mtcLicencia

/**
 * Here correlato is an Int, while TramitesB declares the same field as a String.
 */
data class TramitesA(
    val categoria: String,
    val centroEmision: String,
    val correlato: Int,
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
