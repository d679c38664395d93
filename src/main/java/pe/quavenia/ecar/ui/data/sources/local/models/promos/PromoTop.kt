/*
 * Holds a promo's commerce, logo, image and validity date as immutable strings.
 */
package pe.quavenia.ecar.ui.data.sources.local.models.promos

data class PromoTop(
    val id: String,
    val commerce: String,
    val logoCommerce: String,
    val imagePromo: String,
    val imageUrl: String,
    val dateValid: String
)
