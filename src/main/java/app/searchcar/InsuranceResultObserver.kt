/*
 * Renders an insurance lookup result into a progress bar, a details panel and an empty-state
 * panel. The class is a (Any?) -> Unit function type, so it can be used wherever such a callback
 * is expected, and the status of each emitted Resource decides which view is visible. A success
 * with state OK fills the name, date range, vehicle use and certificate type from a Gson-parsed
 * nested map. Any other state shows the server message instead.
 */
package app.searchcar

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class InsuranceResultObserver(
    private val progressInsurance: ProgressBar,
    private val layoutInsurance: LinearLayout,
    private val layoutInsuranceEmpty: LinearLayout,
    private val textInsuranceName: TextView,
    private val textInsuranceDate: TextView,
    private val textInsuranceUsageVehiculo: TextView,
    private val textInsuranceTipoCertificado: TextView,
    private val textInsuranceEmpty: TextView
) : (Any?) -> Unit {

    override fun invoke(resource: Any?) {
        // A null emission is ignored, and any value that is not a Resource makes this cast throw.
        val result = resource as Resource<*>?
        result?.let {
            when (result.status) {
                Status.SUCCESS -> {
                    progressInsurance.visibility = View.GONE
                    // If data is null, the progress bar is hidden, but both panels keep whatever
                    // visibility they already had.
                    val responseSuccess = result.data as MensajeResponse?
                    responseSuccess?.let {
                        if (responseSuccess.state == "OK") {
                            layoutInsuranceEmpty.visibility = View.GONE
                            layoutInsurance.visibility = View.VISIBLE
                            // Gson deserialises untyped JSON objects as LinkedTreeMap, so data
                            // must be such a map, holding another map under the key data.
                            // Otherwise these casts throw.
                            val datos = responseSuccess.data as LinkedTreeMap<Any, Any>

                            val placa = datos.get("placa").toString()
                            val data = datos.get("data") as LinkedTreeMap<Any, Any>

                            // Calling toString on a missing key yields the text null, and that
                            // text is shown as is.
                            val nombre = data.get("nombreCompania").toString()
                            val poliza = data.get("numeroPoliza").toString()
                            val fechaInicial = data.get("fechaInicio").toString()
                            val fechaFin = data.get("fechaFin").toString()
                            val control = data.get("fechaControlPolicial").toString()
                            val usageVehiculo = data.get("nombreUsoVehiculo").toString()
                            val tipoCertificado = data.get("tipoCertificado").toString()

                            textInsuranceName.text = nombre
                            // Shows the start and end joined by a spaced hyphen, for example A -
                            // B.
                            textInsuranceDate.text = "$fechaInicial - $fechaFin"
                            textInsuranceUsageVehiculo.text = usageVehiculo
                            textInsuranceTipoCertificado.text = tipoCertificado

                        } else {
                            layoutInsurance.visibility = View.GONE
                            layoutInsuranceEmpty.visibility = View.VISIBLE
                            textInsuranceEmpty.text = responseSuccess.message
                        }
                    }
                }
                Status.LOADING -> {
                    progressInsurance.visibility = View.VISIBLE
                    layoutInsurance.visibility = View.GONE
                    layoutInsuranceEmpty.visibility = View.GONE
                }
                Status.ERROR -> {
                    progressInsurance.visibility = View.GONE
                    layoutInsurance.visibility = View.GONE
                    layoutInsuranceEmpty.visibility = View.VISIBLE
                    // The empty-state text is set only when the error carries a MensajeResponse;
                    // otherwise it keeps its previous text.
                    val responseError = result.data as MensajeResponse?
                    responseError?.let {
                        textInsuranceEmpty.text = responseError.message
                    }
                }
            }
        }
    }
}
