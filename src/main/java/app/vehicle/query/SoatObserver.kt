/*
 * Fills the SOAT card from a Resource: loading shows only the progress bar, an error shows the
 * error layout, and success with an OK state and data reads a nested map from the Gson payload.
 * The outer map must hold a "data" map whose keys supply the company, validity range, vehicle use,
 * certificate type and status. Status text is shown and colored only for two known values, and the
 * use and certificate rows are hidden when their value is "-".
 */
package app.vehicle.query

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class SoatObserver(
    private val progressBar: ProgressBar,
    private val dataLayout: LinearLayout,
    private val errorLayout: LinearLayout,
    private val statusContainer: LinearLayout,
    private val statusText: TextView,
    private val fragment: VehicleFragment,
    private val companyText: TextView,
    private val dateText: TextView,
    private val vehicleUseText: TextView,
    private val certificateText: TextView,
    private val message: TextView
) : (Resource<MensajeResponse>?) -> Unit {

    override fun invoke(resource: Resource<MensajeResponse>?) {
        if (resource == null) return
        when (resource.status) {
            Status.SUCCESS -> {
                progressBar.visibility = View.GONE
                // The progress bar is hidden before the null-data check, so a SUCCESS without data
                // clears the loading state but changes nothing else.
                val data = resource.data ?: return
                if ("OK" == data.state && data.data != null) {
                    errorLayout.visibility = View.GONE
                    dataLayout.visibility = View.VISIBLE
                    // Both the payload and its "data" entry must be maps, which is what Gson
                    // yields for JSON objects decoded into Any. Calling toString on a missing key
                    // gives the text "null".
                    val dataSoat = data.data as LinkedTreeMap<Any, Any>
                    val placa = dataSoat["placa"].toString()
                    val soat = dataSoat["data"] as LinkedTreeMap<Any, Any>
                    val nombreCompania = soat["nombreCompania"].toString()
                    val numeroPoliza = soat["numeroPoliza"].toString()
                    val fechaInicio = soat["fechaInicio"].toString()
                    val fechaFin = soat["fechaFin"].toString()
                    val fechaControl = soat["fechaControlPolicial"].toString()
                    val nombreUsoVehiculo = soat["nombreUsoVehiculo"].toString()
                    val tipoCertificado = soat["tipoCertificado"].toString()
                    // A safe call is used here, so a missing key stays null and matches neither
                    // VIGENTE nor VENCIDO, which hides the status container.
                    val estado = soat["estado"]?.toString()
                    val vigente = "VIGENTE" == estado
                    val vencido = "VENCIDO" == estado
                    if (vigente || vencido) {
                        statusContainer.visibility = View.VISIBLE
                        statusText.text = estado
                        if (vigente) {
                            // fragment.parentActivity supplies the Context for resolving the color
                            // resource; VIGENTE gets blue and VENCIDO gets red.
                            statusText.setTextColor(ContextCompat.getColor(fragment.parentActivity, com.centinel.ecar.R.color.blue))
                        } else if (vencido) {
                            statusText.setTextColor(ContextCompat.getColor(fragment.parentActivity, com.centinel.ecar.R.color.red))
                        }
                    } else {
                        statusContainer.visibility = View.GONE
                    }
                    companyText.text = nombreCompania
                    // Shown as "start - end" from the raw strings, so a missing end date displays
                    // as "null".
                    val vigencia = "$fechaInicio - $fechaFin"
                    dateText.text = vigencia
                    val linearSoatUsoVehiculo = fragment.binding.layoutSoat.usoLayout
                    val linearSoatTipoCertificado = fragment.binding.layoutSoat.tipoLayout
                    // Only the exact "-" hides the row; any other value, including "null" from a
                    // missing key, is shown.
                    if ("-" == nombreUsoVehiculo) {
                        linearSoatUsoVehiculo.visibility = View.GONE
                    } else {
                        linearSoatUsoVehiculo.visibility = View.VISIBLE
                        vehicleUseText.text = nombreUsoVehiculo
                    }
                    if ("-" == tipoCertificado) {
                        linearSoatTipoCertificado.visibility = View.GONE
                    } else {
                        linearSoatTipoCertificado.visibility = View.VISIBLE
                        certificateText.text = tipoCertificado
                    }
                } else {
                    dataLayout.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    // A non-OK state, or OK without data, shows the server's message in the error
                    // layout.
                    message.text = data.message

                }

            }
            Status.ERROR -> {
                progressBar.visibility = View.GONE
                dataLayout.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
                val responseError = resource.data
                if (responseError != null) {
                    // The text is replaced only when the Resource carries data; otherwise the
                    // message keeps its earlier text.
                    message.text = responseError.message
                }
            }
            Status.LOADING -> {
                progressBar.visibility = View.VISIBLE
                dataLayout.visibility = View.GONE
                errorLayout.visibility = View.GONE
            }
            else -> {
            }
        }
    }

}
