/*
 * Shows a tint lookup in either a data panel or an error panel, by resource status. SUCCESS shows
 * the data panel before it looks at the response. It then fills the panel from the Gson map
 * payload when the state is "OK", hides the panel again when the payload is null, or hands off to
 * MessageResolver.resolve for any other state. ERROR shows a fixed server-problem message, and
 * LOADING shows only the progress bar.
 */
package app.vehicle.query

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import app.common.MessageResolver

class TintInfoObserver(
    val progressBar: ProgressBar,
    val errorLayout: LinearLayout,
    val dataLayout: LinearLayout,
    val errorText: TextView,
    val plateText: TextView,
    val brandModelText: TextView,
    val colorText: TextView,
    val laminateText: TextView,
    val ownerText: TextView,
    val updatedText: TextView
) : (Resource<MensajeResponse>?) -> Unit {
    override fun invoke(resource: Resource<MensajeResponse>?) {
        resource?.let {
            when (resource.status) {
                Status.SUCCESS -> {
                    // These switches run before the data is checked, so a SUCCESS with null data
                    // shows the data panel with whatever text it held before.
                    progressBar.visibility = View.GONE
                    errorLayout.visibility = View.GONE
                    dataLayout.visibility = View.VISIBLE

                    resource.data?.let { data ->
                        if (data.state == "OK") {
                            if (data.data == null) {
                                // With a null payload both panels end up hidden.
                                dataLayout.visibility = View.GONE
                            } else {
                                // The cast needs a LinkedTreeMap; the null case is already handled
                                // above.
                                val pojo = data.data as LinkedTreeMap<Any, Any>
                                pojo.let { hashMap ->
                                    val placa = hashMap["placa"].toString()
                                    val tipo_laminado = hashMap["tipo_laminado"].toString()
                                    val color = hashMap["color"].toString()
                                    val fecha_inicio = hashMap["fecha_inicio"].toString()
                                    val marca = hashMap["marca"].toString()
                                    val modelo = hashMap["modelo"].toString()
                                    val propietario = hashMap["propietario"].toString()
                                    val fecha_actualizacion = hashMap["fecha_actualizacion"].toString()

                                    plateText.text = placa
                                    // Brand and model are joined by a spaced hyphen: brand A and
                                    // model B give "A - B".
                                    brandModelText.text = "$marca - $modelo"
                                    colorText.text = color
                                    laminateText.text = tipo_laminado
                                    ownerText.text = propietario
                                    updatedText.text = "Información actualizada al $fecha_actualizacion"
                                }
                            }
                        } else {
                            // The progress bar is already hidden here; resolve gets both layouts
                            // with their target visibilities and the response, and returns the
                            // message shown.
                            errorText.text = MessageResolver.resolve(dataLayout, View.GONE, errorLayout, View.VISIBLE, data)
                        }
                    }
                }

                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    dataLayout.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    // The text is fixed, and resource.message is not used in this state.
                    errorText.text = "Problemas con el servidor"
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
