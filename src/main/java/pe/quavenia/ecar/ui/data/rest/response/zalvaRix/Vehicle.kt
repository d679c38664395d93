/*
 * One recognized vehicle with a confidence score and read-only descriptive text fields.
 */
package pe.quavenia.ecar.ui.data.rest.response.zalvaRix

import androidx.annotation.Keep

@Keep
data class Vehicle (
        val plate: String,
        val confidence: Double,
        val region: String,
        val color: String,
        val make: String,
        val model: String,
        val bodyType: String,
        val yearRange: String
)
