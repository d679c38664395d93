package pe.quavenia.ecar.ui.data.rest.response

/**
 * A partner benefit offered to the user (EcarV2/benefit): its title and image.
 */
data class BenefitResponse(
        val id: Int = 0,
        val title: String? = null,
        val image: String? = null
)
