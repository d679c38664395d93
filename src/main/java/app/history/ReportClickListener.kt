package app.history

import android.app.Dialog
import android.content.Intent
import android.view.View
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.presentation.activity.complaint.ComplaintRegisterActivity
import pe.quavenia.ecar.ui.presentation.activity.history.HistorialActivity

/**
 * "Reportar" in the ECar GO dialog of a history entry: opens the complaint register for the
 * entry's plate (extra "plate", as the main screen reads it) and closes the dialog.
 */
class ReportClickListener(
    private val activity: HistorialActivity,
    private val item: SearchHistory,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(activity, ComplaintRegisterActivity::class.java)
        // The entry's value is sent as the plate. The key "plate" must match what
        // ComplaintRegisterActivity reads.
        intent.putExtra("plate", item.value)
        activity.startActivity(intent)
        // The dialog is dismissed after the complaint screen starts.
        dialog.dismiss()
    }
}
