package app.common

import android.view.View
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

/**
 * Shared branch of the result observers for an answer that carries no data: swaps the result
 * layout for the message layout and returns the backend's message to show in it.
 */
object MessageResolver {
    @JvmStatic
    fun resolve(hide: View, hideVisibility: Int, show: View, showVisibility: Int, response: MensajeResponse?): String? {
        hide.visibility = hideVisibility
        show.visibility = showVisibility
        return response?.message
    }
}
