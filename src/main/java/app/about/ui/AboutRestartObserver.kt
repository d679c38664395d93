/*
 * Reacts to the result of a restart request by showing a loading layout while it runs. On an
 * error, or on a response whose state is not "200", it hides that layout and shows the message in
 * a dialog; on state "200" it relaunches AboutActivity. It is a plain function type, so it can be
 * handed to anything expecting an (Any?) -> Unit callback.
 */
package app.about.ui

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import alert.render.UiDialogs
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity

class AboutRestartObserver(
    private val layout: LinearLayout,
    private val activity: AboutActivity
) : (Any?) -> Unit {

    override fun invoke(arg: Any?): Unit {
        // The argument is cast unchecked to a nullable Resource, and a null argument ends the call
        // without touching the layout.
        val resource = arg as Resource<MensajeResponse>? ?: return Unit

        when (resource.status) {
            Status.SUCCESS -> {
                layout.visibility = View.GONE
                // A success without data hides the layout but neither shows a dialog nor restarts.
                val data = resource.data ?: return Unit
                // Any state other than the exact string "200" is shown to the user through the
                // server's message instead of restarting.
                if (data.state != "200") {
                    UiDialogs.showInfoDialog(activity, data.message)
                } else {
                    // Restart the screen without transition animations
                    val intent = Intent(
                        activity,
                        AboutActivity::class.java
                    )
                    // The current instance is finished before the new one starts, and
                    // overridePendingTransition(0, 0) follows each call so that neither the
                    // closing nor the opening animation plays.
                    activity.finish()
                    activity.overridePendingTransition(0, 0)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(0, 0)
                }
            }

            Status.ERROR -> {
                layout.visibility = View.GONE
                UiDialogs.showInfoDialog(activity, resource.message)
            }

            Status.LOADING -> {
                layout.visibility = View.VISIBLE
            }
        }
        return Unit
    }
}
