package pe.quavenia.ecar.ui.data.rest.response

/**
 * The newest home notification: the search screen shows its image once, when the id is greater
 * than the last one seen.
 */
data class NotificationResponse(
        val id: Int = 0,
        val image: String? = null
)
