/*
 * Groups the data map, header, order and token of one response; each may be null.
 */
package pe.quavenia.ecar.ui.data.sources.local.models.niubiz

data class SuccessResponse(
    val dataMap: DataMap? = null,
    val header: Header? = null,
    val order: Order? = null,
    val token: Token? = null
)
