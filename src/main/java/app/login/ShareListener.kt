package app.login

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.complaints.ComplaintListAdapter
import app.complaints.ComplaintListTypeCallback
import dialogs.TypeDialogFragment
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse

/**
 * Share button of a ComplaintListAdapter row: opens the alert-type picker, whose choice goes to the
 * adapter's onTypeSelected with the row's complaint.
 */
class ShareListener(
    private val holder: ComplaintListAdapter.ComplaintListViewHolder,
    private val adapter: ComplaintListAdapter,
    private val complaint: ComplaintResponse,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = TypeDialogFragment(ComplaintListTypeCallback(adapter, complaint))
        // The row's context must be an AppCompatActivity, or the cast throws. dialog.tag is still
        // null before show, so no tag is set.
        dialog.show((holder.itemView.context as AppCompatActivity).supportFragmentManager, dialog.tag)
    }
}
