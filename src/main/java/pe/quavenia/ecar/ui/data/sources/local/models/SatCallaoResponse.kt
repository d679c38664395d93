/*
 * Carries a valid flag, a Papeleta list and a message, all nullable.
 */
package pe.quavenia.ecar.ui.data.sources.local.models

data class SatCallaoResponse(
    val valid: Boolean? = null,
    val data: List<Papeleta>? = null,
    val message: String? = null
)
