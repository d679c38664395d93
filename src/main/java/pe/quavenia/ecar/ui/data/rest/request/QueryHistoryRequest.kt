/*
 * Immutable request holding a plate, user id, channel and device, all required with no defaults.
 */
package pe.quavenia.ecar.ui.data.rest.request

data class QueryHistoryRequest(
        val channel: String,
        val device: String,
        val idUser: Int,
        val plate: String
)
