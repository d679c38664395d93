/*
 * Holds the amounts, codes, identifiers and dates of one order, with every field nullable and
 * defaulting to null, so any value left unset simply stays null.
 */
package pe.quavenia.ecar.ui.data.sources.local.models.niubiz

data class Order(
    val amount: Double? = null,
    val traceNumber: String? = null,
    val authorizationCode: String? = null,
    val authorizedAmount: Double? = null,
    val installment: Int? = null,
    val currency: String? = null,
    val externalTransactionId: String? = null,
    val transactionDate: String? = null,
    val transactionId: String? = null,
    val purchaseNumber: String? = null
)
