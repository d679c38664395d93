package pe.quavenia.ecar.ui.data.rest.request

/**
 * Body of POST EcarV3/ecar/go: one camera photo, JPEG in Base64, for plate recognition.
 */
data class PlateRequest(
        val imageBase64: String
)
