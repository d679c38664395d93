/*
 * Mutable user record; phone and email default to empty strings and state to 0.
 */
package pe.quavenia.ecar.ui.data.rest.request

data class UserMain(
        var phone: String = "",
        var email: String = "",
        var state: Int = 0
)
