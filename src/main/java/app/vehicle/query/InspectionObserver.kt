/*
 * Shows a vehicle inspection lookup in either a data panel or an error panel, and switches the
 * progress bar by resource status. On SUCCESS with state "OK", the untyped payload is read as a
 * Gson map and copied field by field into the text views. Any other state hands the layout
 * switching and the message text to MessageResolver.resolve. ERROR shows the error panel with the
 * response message when one is present, and LOADING hides both panels.
 */
package app.vehicle.query

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import app.common.MessageResolver

class InspectionObserver(
    val progressBar: ProgressBar,
    val dataLayout: LinearLayout,
    val errorLayout: LinearLayout,
    val plateText: TextView,
    val certificateText: TextView,
    val dateRangeText: TextView,
    val resultText: TextView,
    val stateText: TextView,
    val messageText: TextView
) : (Resource<MensajeResponse>?) -> Unit {

    override fun invoke(resource: Resource<MensajeResponse>?) {
        resource?.let {
            when (resource.status) {
                Status.SUCCESS -> {
                    // SUCCESS with null data leaves every view unchanged, including the progress
                    // bar.
                    resource.data?.let { data ->
                        if (data.state == "OK") {
                            progressBar.visibility = View.GONE
                            dataLayout.visibility = View.VISIBLE
                            errorLayout.visibility = View.GONE

                            // The payload must be a non-null LinkedTreeMap, the map type Gson
                            // builds for untyped JSON objects; anything else makes the cast throw.
                            val pojo = data.data as LinkedTreeMap<Any, Any>
                            pojo.let { hashMap ->
                                val placa = hashMap["placa"].toString()
                                val certificado = hashMap["certificado"].toString()
                                val fecinsp = hashMap["fecinsp"].toString()
                                val fecvcto = hashMap["fecvcto"].toString()
                                val resultado = hashMap["resultado"].toString()
                                val estado = hashMap["estado"].toString()

                                plateText.text = placa
                                certificateText.text = certificado
                                // Shows the inspection date, a spaced hyphen, then the expiry
                                // date.
                                dateRangeText.text = "${fecinsp} - ${fecvcto}"
                                resultText.text = resultado
                                stateText.text = estado

                                // Any other state keeps the color the text view already had, even
                                // one set by an earlier result.
                                if (estado == "VIGENTE")
                                    stateText.setTextColor(Color.BLUE)
                                if (estado == "VENCIDO")
                                    stateText.setTextColor(Color.RED)
                            }
                        } else {
                            progressBar.visibility = View.GONE
                            // resolve gets both layouts with their target visibilities and the
                            // response, and its return value becomes the message.
                            messageText.text = MessageResolver.resolve(dataLayout, View.GONE, errorLayout, View.VISIBLE, data)
                        }
                    }
                }

                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    dataLayout.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    // Without data, the message view keeps its previous text.
                    resource.data?.let {
                        messageText.text = it.message
                    }
                }

                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                    dataLayout.visibility = View.GONE
                    errorLayout.visibility = View.GONE
                }
            }
        }
    }
}
