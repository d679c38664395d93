package app.complaints

import android.view.View
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse

/** Row click of a ComplaintListAdapter: reports the row's complaint to the adapter. */
class ItemClickListener(
    private val adapter: ComplaintListAdapter,
    private val complaint: ComplaintResponse
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The complaint is fixed when the listener is built, so a rebound row needs a new
        // listener.
        adapter.onComplaintClick(complaint)
    }
}
