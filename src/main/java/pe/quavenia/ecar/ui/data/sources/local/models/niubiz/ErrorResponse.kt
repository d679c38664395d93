/*
 * Bundles an optional error code, message, data and header, all defaulting to null.
 */
package pe.quavenia.ecar.ui.data.sources.local.models.niubiz

data class ErrorResponse(
    val data: Data? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null,
    val header: Header? = null
)
