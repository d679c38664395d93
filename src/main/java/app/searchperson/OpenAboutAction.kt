/*
 * Opens the about screen from the search activity when invoked; it serves as the second action of
 * the payment plan dialog.
 */
package app.searchperson

import android.content.Intent
import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity
import pe.quavenia.ecar.ui.presentation.activity.searchPerson.SearchPersonActivity

class OpenAboutAction(private val activity: SearchPersonActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, AboutActivity::class.java))
    }
}
