/*
 * Function object that passes a chosen type string, together with its stored complaint, to the
 * adapter's onTypeSelected.
 */
package app.complaints

import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse

class ComplaintListTypeCallback(
    val adapter: ComplaintListAdapter,
    val complaint: ComplaintResponse
) : (String) -> Unit {
    override fun invoke(selectedType: String) {
        adapter.onTypeSelected(complaint, selectedType)
    }
}
