package app.searchperson

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * First button of the payment plan dialog of SearchPersonActivity and SearchCarActivity: opens the
 * video on how to buy a plan, in the YouTube app when one handles it, else in the browser (as the
 * main screen's tab).
 */
class OpenCardPaymentAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        // The same video id is used in both URIs, so change them together. resolveActivity returns
        // null when no installed app handles the vnd.youtube scheme, and the https link is used
        // then.
        val app = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:yyIGR-alyR8"))
        activity.startActivity(
            if (app.resolveActivity(activity.packageManager) != null) app
            else Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=yyIGR-alyR8"))
        )
    }
}
