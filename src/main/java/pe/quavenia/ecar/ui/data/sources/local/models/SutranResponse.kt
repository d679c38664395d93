/*
 * Holds five string fields, each nullable and defaulting to null when absent.
 */
package pe.quavenia.ecar.ui.data.sources.local.models

data class SutranResponse(
    val codigo: String? = null,
    val tipo: String? = null,
    val fecha: String? = null,
    val falta: String? = null,
    val calificacion: String? = null
)
