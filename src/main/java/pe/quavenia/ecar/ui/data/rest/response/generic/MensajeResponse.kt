/*
 * Generic reply wrapper whose data payload is untyped, so readers must cast it.
 */
package pe.quavenia.ecar.ui.data.rest.response.generic

import androidx.annotation.Keep

@Keep
data class MensajeResponse(
    val data: Any? = null,
    val name: String? = null,
    var state: String? = null,
    val message: String? = null
)
