/*
 * Turns each Resource emitted for the infraction list into a visibility state for the activity's
 * status text, RecyclerView and empty-state text. It is a plain Function1, so it can be passed
 * wherever an observer lambda is accepted. Every handled status sets all three views so that
 * exactly one is visible: LOADING and ERROR show the status text, and SUCCESS shows the list or,
 * when there are no items, the empty text. Any other status leaves the views untouched.
 */
package infracciones

import android.view.View
import logging.AppLogger
import pe.quavenia.ecar.data.local.entity.InfraccionesEntity
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.presentation.activity.infracciones.InfraccionesActivity

class InfraccionesResourceHandler(
    private val activity: InfraccionesActivity,
    private val adapter: InfraccionesAdapter
) : Function1<Resource<List<InfraccionesEntity>>?, Unit> {

    override fun invoke(resource: Resource<List<InfraccionesEntity>>?) {
        // A null emission is only logged, and the screen keeps whatever state it last had.
        if (resource == null) {
            AppLogger.logWriter.debug("Resource es NULL")
            return
        }

        AppLogger.logWriter.debug("Status: %s", resource.status)
        when (resource.status) {
            Status.LOADING -> {
                AppLogger.logWriter.debug("Cargando infracciones...")
                AppLogger.logWriter.debug("Status %s", resource.status)
                activity.binding.statusText.visibility = View.VISIBLE
                activity.binding.recyclerView.visibility = View.GONE
                activity.binding.emptyText.visibility = View.GONE
            }
            Status.SUCCESS -> {
                AppLogger.logWriter.debug("Infracciones cargadas con éxito")
                AppLogger.logWriter.debug("Status %s", resource.status)
                activity.binding.statusText.visibility = View.GONE
                // A SUCCESS with null data counts as an empty list, so it shows the empty-state
                // text rather than an empty RecyclerView.
                val items = resource.data ?: emptyList()
                if (items.isEmpty()) {
                    activity.binding.recyclerView.visibility = View.GONE
                    activity.binding.emptyText.visibility = View.VISIBLE
                } else {
                    activity.binding.recyclerView.visibility = View.VISIBLE
                    activity.binding.emptyText.visibility = View.GONE
                    AppLogger.logWriter.debug("Setting Adapter Data: %s", items.toString())
                    // The list must be assigned before notifyDataSetChanged so the rebind reads
                    // the new items; the adapter never notifies by itself.
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }
            }
            // Only statusText gets the message here and is shown; the list and empty-state views
            // are hidden.
            Status.ERROR -> {
                AppLogger.logWriter.debug("Error: %s", resource.message)
                activity.binding.statusText.visibility = View.VISIBLE
                activity.binding.recyclerView.visibility = View.GONE
                activity.binding.emptyText.visibility = View.GONE
                activity.binding.statusText.text =
                    resource.message ?: "Error al cargar infracciones"
            }
            else -> {
            }
        }
    }
}
