/*
 * Sends the search field's text, trimmed, to the view model's textoFiltro after every edit, which
 * starts a new filter run; the other two TextWatcher callbacks do nothing.
 */
package infracciones

import android.text.Editable
import android.text.TextWatcher
import pe.quavenia.ecar.ui.presentation.activity.infracciones.InfraccionesActivity

class InfraccionesSearchWatcher(
    private val activity: InfraccionesActivity
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        activity.infraccionViewModel.textoFiltro.value = editable.toString().trim()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
