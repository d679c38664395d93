package listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import com.centinel.ecar.R
import app.ui.clicks.BaseActivity

/**
 * The WhatsApp button (kind 1) of the main screen and of SearchPersonActivity: opens the chat with
 * Ecar's support line.
 */
class ActionListener(private val activity: BaseActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // The number is read from resources at each click.
        val url = "https://wa.me/" + activity.getString(R.string.whatsapp_number)
        // startActivity throws ActivityNotFoundException when no app handles the link.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
