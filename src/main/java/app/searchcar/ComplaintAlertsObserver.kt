/*
 * Shows the complaint alerts found for a vehicle, reacting to each Resource update given to
 * invoke. Loading shows the progress bar. An error shows the error layout and logs the message. A
 * success fills a summary card from the first alert in the list, together with the total alert
 * count. That alert's photo is loaded into the image view through Glide, bound to the activity,
 * and a bundled logo is shown when there is no photo path. Each stage is also written to
 * AppLogger.
 */
package app.searchcar

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.centinel.ecar.R
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity

class ComplaintAlertsObserver(
    private val dataLayout: LinearLayout,
    private val errorLayout: LinearLayout,
    private val progressBar: ProgressBar,
    private val alertText: TextView,
    private val plateText: TextView,
    private val rewardText: TextView,
    private val countText: TextView,
    private val activity: SearchCarActivity,
    private val photoImage: ImageView,
    private val messageText: TextView
) : (Resource<List<ComplaintResponse>>?) -> Unit {

    override fun invoke(
        resource: Resource<List<ComplaintResponse>>?
    ) {
        // A null resource or a null status returns without touching any view.
        when (resource?.status ?: return) {
            Status.LOADING -> {
                progressBar.visibility = View.VISIBLE
                dataLayout.visibility = View.GONE
                errorLayout.visibility = View.GONE
                AppLogger.writer.debug("Cargando las alertas...")
            }
            Status.SUCCESS -> {
                // A success with no list returns here, so the progress bar from the loading step
                // stays visible.
                val dataList = resource.data ?: return
                progressBar.visibility = View.GONE
                if (dataList.isEmpty()) {
                    AppLogger.writer.warning("dataList está vacío.")
                    dataLayout.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    // On an empty list the resource message is shown as the explanation; a success
                    // carries none, so the card says the plate has no alerts.
                    messageText.text = resource.message ?: "Vehículo sin alertas registradas."
                } else {
                    AppLogger.writer.debug("dataList tiene ${dataList.size} elementos.")
                    // Only the first alert is displayed, and the rest only add to the count. For
                    // example, three alerts show the first one's type, plate and reward with
                    // "Cantidad de alertas: 3".
                    val disruptResponse = dataList.firstOrNull()
                    if (disruptResponse == null) {
                        AppLogger.writer.warning("El primer elemento de dataList es nulo.")
                    } else {
                        // A missing photos list, an empty one, or a first photo without a path all
                        // end up as null here.
                        val photoUrl: String? = disruptResponse.photos?.let {
                            it.firstOrNull()?.path
                        }
                        dataLayout.visibility = View.VISIBLE
                        alertText.text = "Alerta: ${disruptResponse.tipoAlerta}"
                        plateText.text = "Placa: ${disruptResponse.placa}"
                        rewardText.text = "Recompensa: ${disruptResponse.recompensa}"
                        countText.text = "Cantidad de alertas: ${dataList.size}"

                        // An empty path is treated like a missing one, so both fall back to the
                        // logo.
                        if (!photoUrl.isNullOrEmpty()) {
                            // Binding Glide to the activity ties the image request to that
                            // activity's lifecycle.
                            Glide.with(activity)
                                .load(photoUrl)
                                .into(photoImage)
                        } else {
                            photoImage.setImageResource(R.drawable.logo_ecar_nuevo)
                        }
                    }
                }
            }
            Status.ERROR -> {
                progressBar.visibility = View.GONE
                dataLayout.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
                // messageText is not updated in this branch. The resource message goes only to the
                // log.
                AppLogger.writer.error("Error obteniendo las alertas: ${resource.message}")
            }
            else -> {}
        }
    }
}
