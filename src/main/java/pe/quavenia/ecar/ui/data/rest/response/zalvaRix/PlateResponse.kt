/*
 * Plate lookup payload: recognized vehicles, a token and two query counters left mutable.
 */
package pe.quavenia.ecar.ui.data.rest.response.zalvaRix

import androidx.annotation.Keep

@Keep
data class PlateResponse (
        val vehicles: List<Vehicle>,
        val token: String,
        var currentqueriesGo: Int,
        var maxqueriesGo: Int
)
