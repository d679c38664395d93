/*
 * Starts the about screen from the fragment's host activity when invoked as a no-argument
 * function.
 */
package app.integrated.query

import android.content.Intent
import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity

internal class AboutOpener(private val fragment:VehicleFragment) :Function0<Unit> {
    override fun invoke() {
            val intent = Intent(fragment.parentActivity, AboutActivity::class.java)
            fragment.startActivity(intent)
    }
}
