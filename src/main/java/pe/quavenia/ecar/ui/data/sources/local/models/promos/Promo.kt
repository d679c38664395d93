/*
 * Holds one promotion as immutable strings; amounts, percent and validity date stay unparsed text,
 * and equality compares every field.
 */
package pe.quavenia.ecar.ui.data.sources.local.models.promos

data class Promo(
    val id: String,
    val commerce: String,
    val logoCommerce: String,
    val urlCommerce: String,
    val description: String,
    val amount: String,
    val amountDiscount: String,
    val percent: String,
    val imagePromo: String,
    val imagePromoUrl: String,
    val dateValid: String
)
