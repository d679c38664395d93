/*
 * Pairs a commerce with its logo and logo URL as immutable strings.
 */
package pe.quavenia.ecar.ui.data.sources.local.models.promos

data class PromoCategory(
    val id: String,
    val commerce: String,
    val logoCommerce: String,
    val logoCommerceUrl: String
)
