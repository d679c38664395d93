package app.searchcar

import android.content.Intent
import android.net.Uri
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity

/**
 * Card slot of the plan dialog of the plate search: opens the video in the YouTube app when one
 * can handle the URI, otherwise in a browser.
 */
class CardSelectedAction(private val activity: SearchCarActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:yyIGR-alyR8"))
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=yyIGR-alyR8")))
        }
    }
}
