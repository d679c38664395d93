/*
 * Links ruc, codigo and razonSocial to an optional nested Detalle; every field defaults to null.
 */
package pe.quavenia.ecar.ui.data.sources.local.models

data class MercanciaResponse(
    val ruc: String? = null,
    val codigo: String? = null,
    val razonSocial: String? = null,
    val detalle: Detalle? = null
)
