/*
 * Renders a fines query as a summary card, where each Resource switches the progress bar, content
 * layout and error layout by its status. On success with an OK state, it reads the Gson-decoded
 * payload as a list of maps, copies each entry into a SatLimaPapeletaResponse, sums the totals and
 * hands the built list to a click listener. Any other state, or an OK state without data, shows a
 * fixed server-problem text in the error layout.
 */
package app.vehicle.query

import alert.render.EcarUtil
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse

class SatLimaObserver(
    private val progressBar: ProgressBar,
    private val errorLayout: LinearLayout,
    private val contentLayout: LinearLayout,
    private val fragment: VehicleFragment,
    private val viewMore: TextView,
    private val titleText: String,
    private val totalAmount: TextView,
    private val totalFines: TextView,
    private val emptyMessage: TextView,
    private val errorMessage: TextView
) : (Resource<MensajeResponse>?) -> Unit {

    override fun invoke(resource: Resource<MensajeResponse>?) {
        // A null emission is ignored.
        if (resource == null) return
        when (resource.status) {
            Status.SUCCESS -> {
                // A SUCCESS without data returns before the progress bar is hidden, so the loading
                // state stays visible.
                val data = resource.data ?: return
                progressBar.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE
                if ("OK" == data.state) {
                    if (data.data != null) {
                        // Gson decodes JSON arrays and objects held as Any into List and
                        // LinkedTreeMap, and JSON numbers into Double, which is why the casts
                        // below are written this way. A missing key reads as null.
                        val dataMap = data.data as List<*>
                        // Entries without totalPagar add nothing to this sum. For example, totals
                        // 120.5 and 30.0 plus one missing give 150.5, while the count still shows
                        // 3 because it counts every raw entry.
                        var totalImporte = 0.0

                        val lstFines: MutableList<SatLimaPapeletaResponse> = ArrayList()
                        for (item in dataMap) {
                            val map = item as LinkedTreeMap<Any, Any>
                            val placa = map["placa"] as String?
                            val reglamento = map["reglamento"] as String?
                            val infraccion = map["falta"] as String?
                            val cod = map["documentoPago"] as String?
                            val fechaInf = map["fechaInfraccion"] as String?
                            val importe = map["importe"] as Double?
                            val gastos = map["gastos"] as Double?
                            val descuento = map["descuento"] as Double?
                            val totalAPagar = map["totalPagar"] as Double?
                            val flagCapture = map["flagCaptura"] as String?

                            totalAPagar?.let { totalImporte +=  it.toDouble()  }

                            val satLimaPapeletaResponse = SatLimaPapeletaResponse()
                            satLimaPapeletaResponse.placa = placa
                            satLimaPapeletaResponse.reglamento = reglamento
                            satLimaPapeletaResponse.falta = infraccion
                            satLimaPapeletaResponse.documentoPago = cod
                            satLimaPapeletaResponse.fechaInfraccion = fechaInf
                            // Numeric properties are set only when present, so a missing amount
                            // keeps the value the new object was built with.
                            importe?.let { satLimaPapeletaResponse.importe = it }
                            gastos?.let { satLimaPapeletaResponse.gastos = it }
                            descuento?.let { satLimaPapeletaResponse.descuento = it }
                            totalAPagar?.let { satLimaPapeletaResponse.totalPagar = it }
                            satLimaPapeletaResponse.flagCaptura = flagCapture

                            lstFines.add(satLimaPapeletaResponse)
                        }

                        // With no entries, no new listener is attached, and the card still shows a
                        // zero total and a count of 0.
                        if (lstFines.size > 0) {
                            fragment.binding.layoutSatlima.rootView.setOnClickListener(PapeletaListClickListener(fragment, lstFines))
                        }

                        viewMore.text = titleText
                        totalAmount.text = "S/ " + EcarUtil.formatAmount(totalImporte)
                        totalFines.text = dataMap.size.toString()
                        emptyMessage.visibility = View.GONE

                    } else {
                        contentLayout.visibility = View.GONE
                        errorLayout.visibility = View.VISIBLE
                        errorMessage.text = "PROBLEMAS CON EL SERVIDOR"

                    }
                } else {
                    contentLayout.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    errorMessage.text = "PROBLEMAS CON EL SERVIDOR"
                }
            }
            Status.ERROR -> {
                // ERROR leaves contentLayout as it was and replaces the message only when the
                // Resource carries data; otherwise the earlier text stays.
                progressBar.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
                val responseError = resource.data
                if (responseError != null) {
                    errorMessage.text = responseError.message
                }
            }
            Status.LOADING -> {
                // LOADING hides both layouts, so only the progress bar shows.
                progressBar.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
                errorLayout.visibility = View.GONE
            }
            else -> {
            }
        }
    }
}
