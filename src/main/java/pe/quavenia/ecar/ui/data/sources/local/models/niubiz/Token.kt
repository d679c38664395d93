/*
 * Holds a token id and its expiry time, kept as a string.
 */
package pe.quavenia.ecar.ui.data.sources.local.models.niubiz

data class Token(
    val expireOn: String? = null,
    val tokenId: String? = null
)
