/*
 * Handles history Resource updates. On SUCCESS with a non-null list, it builds a HistoryAdapter,
 * installs it on the activity's list view, and attaches HistoryItemClickListener to that same
 * adapter so tap positions match the shown entries. Loading, error and null updates change
 * nothing.
 */
package app.history

import android.widget.ListView

import app.complaints.HistoryAdapter

import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.presentation.activity.history.HistorialActivity

class HistorySuccessHandler(private val activity: HistorialActivity) : (Resource<*>?) -> Unit {
    override fun invoke(resource: Resource<*>?) {
        val status = resource?.status
        when (status) {
            Status.SUCCESS -> {
                // The payload is cast without a type check; a null list leaves the current adapter
                // in place.
                val data = resource?.data as List<SearchHistory>?
                if (data != null) {
                    val adapter =
                        HistoryAdapter(activity, data)
                    (activity.binding.menuHost.listView as ListView).adapter = adapter
                    (activity.binding.menuHost.listView as ListView).onItemClickListener =
                        HistoryItemClickListener(adapter, activity)
                }
            }
            null -> {
            }
            else -> {
            }
        }
    }
}
