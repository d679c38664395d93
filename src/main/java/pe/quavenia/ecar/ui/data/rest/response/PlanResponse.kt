package pe.quavenia.ecar.ui.data.rest.response

/**
 * A plan on sale: code (CP01, CP02, CP06), the number of queries it gives, its price in soles and
 * its validity in days.
 */
data class PlanResponse(
        val id: Int = 0,
        val code: String = "",
        val name: String? = null,
        val maxquentity: Int = 0,
        val price: Double = 0.0,
        val validity: Int = 0
)
