/*
 * Zero-argument callback that starts AboutActivity from the given SearchCarActivity wherever a ()
 * -> Unit listener is expected.
 */
package app.searchcar

import android.content.Intent
import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity

class OpenAboutAction(val activity: SearchCarActivity) : () -> Unit {
  override fun invoke() {
    activity.startActivity(Intent(activity, AboutActivity::class.java))
  }
}
