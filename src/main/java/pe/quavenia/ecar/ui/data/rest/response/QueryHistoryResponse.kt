package pe.quavenia.ecar.ui.data.rest.response

/**
 * The query-history record the server stored for a QueryHistoryRequest.
 */
data class QueryHistoryResponse(
        val id: Int = 0,
        val channel: String? = null,
        val device: String? = null,
        val idUser: Int = 0,
        val plate: String? = null
)
