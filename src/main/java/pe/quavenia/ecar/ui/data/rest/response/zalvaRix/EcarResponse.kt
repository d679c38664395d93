/*
 * Typed reply whose data holds plate results; only message and data may be null.
 */
package pe.quavenia.ecar.ui.data.rest.response.zalvaRix

import androidx.annotation.Keep

@Keep
data class EcarResponse (
        val message: String?,
        val name: String,
        val data: PlateResponse?,
        val from: String,
        val state: String
)
