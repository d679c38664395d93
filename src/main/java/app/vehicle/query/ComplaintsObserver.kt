/*
 * Turns complaint-list resources into the state of the vehicle alert card. LOADING shows the
 * progress bar. SUCCESS fills the card from the first complaint and the list size, or shows the
 * empty message. ERROR hides every panel and only logs. The observer holds its views and the
 * fragment and writes to them on every call, so each call overwrites what earlier calls set, and
 * its type lets it be passed wherever a callback taking a nullable Resource is expected.
 */
package app.vehicle.query

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.centinel.ecar.R
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse
import logging.AppLogger

class ComplaintsObserver(
    val listLayout: LinearLayout,
    val fragment: VehicleFragment,
    val emptyLayout: LinearLayout,
    val progressBar: ProgressBar,
    val alertText: TextView,
    val plateText: TextView,
    val rewardText: TextView,
    val countText: TextView,
    val photoView: ImageView,
    val emptyText: TextView,
    val plate: String?
) : (Resource<List<ComplaintResponse>>?) -> Unit {
    override fun invoke(resource: Resource<List<ComplaintResponse>>?) {
        // A null resource changes nothing, so the views keep whatever the last call left.
        if (resource == null) return
        when (resource.status) {
            Status.SUCCESS -> {
                val dataList = resource.data

                // A SUCCESS with null data is ignored, so the progress bar stays as LOADING left
                // it.
                if (dataList != null) {
                    progressBar.visibility = View.GONE

                    if (dataList.isNotEmpty()) {
                        fragment.binding.layoutAlertRobo.alertResult.visibility = View.VISIBLE
                        AppLogger.info("dataList tiene ${dataList.size} elementos.")

                        val cantidad = dataList.size
                        // Only the first complaint is shown in detail, and the rest only add to
                        // the total: three items give "Cantidad de alertas: 3".
                        val firstItem = dataList.firstOrNull()

                        // This is false only when the list holds a null first element, and then
                        // the card is already visible but not filled in.
                        if (firstItem != null) {
                            val tipoAlerta = firstItem.tipoAlerta
                            val placa = firstItem.placa
                            val recompensa = firstItem.recompensa
                            val path = firstItem.photos?.firstOrNull()?.path

                            listLayout.visibility = View.VISIBLE
                            alertText.text = "Alerta: $tipoAlerta"
                            plateText.text = "Placa: $placa"
                            rewardText.text = "Recompensa: $recompensa"
                            countText.text = "Cantidad de alertas: $cantidad"

                            val placeholderRes = R.drawable.logo_ecar_nuevo
                            // A null or empty photo path falls back to the bundled logo; otherwise
                            // Glide loads the path, tied to the fragment's lifecycle.
                            val loadFromResource = path.isNullOrEmpty()

                            if (loadFromResource) {
                                photoView.setImageResource(placeholderRes)
                            } else {
                                val requestManager = Glide.with(fragment)
                                requestManager.load(path).into(photoView)
                            }

                            // Each non-empty result replaces the listener, so a tap opens details
                            // for the latest list; it passes the observer's own plate, not the
                            // complaint's placa.
                            fragment.binding.layoutAlertRobo.alertResult.setOnClickListener {
                                fragment.handleState(
                                    ArgumentsModel(
                                        modo = "Datos detallados",
                                        placa = plate,
                                        datos = dataList,
                                    )
                                )
                            }
                        } else {
                            AppLogger.warn("El primer elemento de dataList es nulo.")
                        }
                    } else {
                        AppLogger.warn("dataList está vacío.")
                        // The not-found layout carries the "no alerts" message.
                        listLayout.visibility = View.GONE
                        emptyLayout.visibility = View.VISIBLE
                        fragment.binding.layoutAlertRobo.alertResult.visibility = View.GONE
                        emptyText.text = "Vehículo sin alertas registradas."
                    }
                }
            }

            // The error message goes only to the log, and no view shows it to the user.
            Status.ERROR -> {
                progressBar.visibility = View.GONE
                listLayout.visibility = View.GONE
                fragment.binding.layoutAlertRobo.alertResult.visibility = View.GONE
                emptyLayout.visibility = View.GONE
                AppLogger.error("Error obteniendo las alertas: ${resource.message}")
            }

            // alertResult is left as it was, so a card from an earlier result stays visible while
            // loading.
            Status.LOADING -> {
                progressBar.visibility = View.VISIBLE
                listLayout.visibility = View.GONE
                emptyLayout.visibility = View.GONE
                AppLogger.info("Cargando las alertas...")
            }

            else -> {}
        }
    }
}
