package listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import com.centinel.ecar.R
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity

/**
 * The main screen's WhatsApp button (kind 1): opens the chat with Ecar's support line.
 */
class ActionListener(private val activity: IntegratedQueryActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val url = "https://wa.me/" + activity.getString(R.string.whatsapp_number)
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
