package app.searchperson

import android.view.KeyEvent
import android.view.View
import pe.quavenia.ecar.ui.presentation.activity.searchPerson.SearchPersonActivity

/**
 * Enter in the DNI field of SearchPersonActivity runs the search, as the "Buscar" button does.
 */
class SearchKeyListener(private val activity: SearchPersonActivity) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the ACTION_UP of Enter is handled, so one press searches once. Other keys return
        // false and reach the field unchanged.
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.action != KeyEvent.ACTION_UP) return false
        activity.binding.include.btnSearch.performClick()
        return true
    }
}
