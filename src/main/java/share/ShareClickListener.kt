package share

import alert.render.EcarUtil
import alert.render.NetworkUtil
import alert.render.UiDialogs
import android.content.Intent
import android.view.View
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity

/**
 * Share button of the plate search: offline it only shows the no-connection notice; otherwise the
 * search results, as they look at click time, are shared as an image through the chooser.
 */
class ShareClickListener(private val kind: Int, private val activity: SearchCarActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Offline, it returns before any capture is taken.
        if (!NetworkUtil.isNetworkConnected(activity)) {
            UiDialogs.showNoInternetSnackBar(activity)
            return
        }
        // Captures the results view as it is drawn now; a view not yet laid out gives an empty
        // image.
        val bitmap = EcarUtil.viewToBitmap(activity.binding.content.root)
        // The read grant lets the chosen app open the saved image's URI.
        val intent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_SUBJECT, "ECAR : Consulta Integrada")
            .putExtra(Intent.EXTRA_TEXT, "Captura de consulta enviada desde ECAR")
            .putExtra(Intent.EXTRA_STREAM, EcarUtil.saveBitmapToUri(activity, bitmap, 0))
            .setType("image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The chooser asks every time instead of using a default app.
        activity.startActivity(Intent.createChooser(intent, "ECAR : Compartir"))
    }
}
