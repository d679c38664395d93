package app.vehicle.query

import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse

/**
 * What the alerts card hands to VehicleFragment.handleState: the screen mode, the plate searched
 * and the alerts found for it.
 */
data class ArgumentsModel(
    val modo: String,
    val placa: String?,
    val datos: List<ComplaintResponse>
)
