/*
 * Reacts to each state of a cancel-alert request. It shows the loading layout while the request
 * runs and hides it on either outcome. On success it informs the user and reloads the complaints
 * on the activity.
 */
package app.complaint

import android.view.View
import android.widget.LinearLayout
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.presentation.activity.complaint.ComplaintActivity
import alert.render.UiDialogs

/**
 * Implemented as a function type so it can be passed straight to a LiveData observe call. A null
 * resource is ignored, leaving the layout as it was.
 */
class CancelAlertObserver(
    private val layout: LinearLayout,
    private val activity: ComplaintActivity
) : (Resource<Unit>?) -> Unit {
    override fun invoke(resource: Resource<Unit>?) {
        resource?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    layout.visibility = View.GONE
                    UiDialogs.showInfoDialog(activity, "Alerta anulada correctamente.")
                    activity.loadComplaints()
                }
                Status.ERROR -> {
                    layout.visibility = View.GONE
                    AppLogger.error("Error: ${it.message}")
                    UiDialogs.showInfoDialog(activity, "Problem al anular la alerta, contactar con el administrador.")
                }
                Status.LOADING -> {
                    layout.visibility = View.VISIBLE
                }
            }
        }
    }
}
