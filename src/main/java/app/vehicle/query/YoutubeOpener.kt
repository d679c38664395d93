/*
 * Opens a fixed video when invoked. It prefers the YouTube app's own URI scheme and otherwise
 * falls back to the same video id on the web.
 */
package app.vehicle.query

import android.content.Intent
import android.net.Uri
import kotlin.jvm.internal.Lambda as KotlinLambda

internal class YoutubeOpener(private val fragment: VehicleFragment) : KotlinLambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        var intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("vnd.youtube:yyIGR-alyR8")
        )
        // resolveActivity returns null when no installed activity handles the app scheme. In that
        // case the web address is opened instead, without a second check.
        if (intent.resolveActivity(fragment.parentActivity.packageManager) != null) {
            fragment.startActivity(intent)
        } else {
            intent = Intent(
                Intent.ACTION_VIEW, Uri
                    .parse("https://www.youtube.com/watch?v=yyIGR-alyR8")
            )
            fragment.startActivity(intent)
        }
    }
}
