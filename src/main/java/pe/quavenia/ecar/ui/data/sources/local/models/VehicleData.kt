/*
 * Groups a plate number, a confidence value and three boolean flags, none nullable.
 */
package pe.quavenia.ecar.ui.data.sources.local.models

data class VehicleData(
    val plateNumber: String,
    val confidence: Double,
    val tieneSoat: Boolean,
    val tieneRevision: Boolean,
    val tienelunas: Boolean
)
