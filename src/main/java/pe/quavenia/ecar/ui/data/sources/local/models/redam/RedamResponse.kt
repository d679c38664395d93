/*
 * Pairs a list of Data records with an error string.
 */
package pe.quavenia.ecar.ui.data.sources.local.models.redam

data class RedamResponse(
    val data: List<Data>,
    val error: String
)
