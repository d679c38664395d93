package pe.quavenia.ecar.ui.data.rest.response

/**
 * The SUNARP vehicle data that prefills the alert form for a plate.
 */
data class ComplaintSunarpResponse(
        val numMotor: String? = null,
        val numSerie: String? = null,
        val marca: String? = null,
        val modelo: String? = null,
        val anoFab: String? = null,
        val color: String? = null
)
