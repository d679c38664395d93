/*
 * Holds a transaction's header values, each nullable and defaulting to null.
 */
package pe.quavenia.ecar.ui.data.sources.local.models.niubiz

data class Header(
    val ecoreTransactionDate: Long? = null,
    val millis: Int? = null,
    val ecoreTransactionUUID: String? = null
)
