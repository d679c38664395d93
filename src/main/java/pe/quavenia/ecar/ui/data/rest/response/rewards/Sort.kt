/*
 * Holds three boolean flags for whether a result set is sorted, unsorted or empty.
 */
package pe.quavenia.ecar.ui.data.rest.response.rewards

data class Sort(
    val empty: Boolean,
    val sorted: Boolean,
    val unsorted: Boolean
)
