/*
 * Opens a fixed YouTube video, preferring an installed app that handles the vnd.youtube scheme and
 * falling back to the web watch page.
 */
package app.integrated.query

import android.content.Intent
import android.net.Uri

internal class YoutubeOpener(private val fragment:VehicleFragment) : Function0<Unit> {

    override fun invoke() {
        val youtubeIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("vnd.youtube:yyIGR-alyR8")
        )

        val pm = fragment.parentActivity.packageManager

        // resolveActivity returns null when no installed activity accepts the app-scheme intent.
        val activityFound = youtubeIntent.resolveActivity(pm) != null
        when {
            activityFound -> fragment.startActivity(youtubeIntent)
            else -> {
                val webIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/watch?v=yyIGR-alyR8")
                )
                fragment.startActivity(webIntent)
            }
        }
    }
}
