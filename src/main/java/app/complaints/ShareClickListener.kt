/*
 * Share button listener for ComplaintAdapter cards that opens a TypeDialogFragment and passes the
 * picked type and the card's complaint to the adapter's onTypeSelected.
 */
package app.complaints

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import dialogs.TypeDialogFragment
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse

class ShareClickListener(
    val holder: ComplaintAdapter.ComplaintViewHolder,
    val adapter: ComplaintAdapter,
    val complaint: ComplaintResponse
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.run {
            val dialog = TypeDialogFragment { selectedType ->
                adapter.onTypeSelected(complaint, selectedType)
            }
            // The cast needs the card's context to be an AppCompatActivity; any other context
            // throws ClassCastException.
            dialog.show((itemView.context as AppCompatActivity).supportFragmentManager, dialog.tag)
        }
    }
}
