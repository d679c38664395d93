/*
 * Drives a progress bar, a content panel and an error panel from a Resource stream, filling six
 * text fields on success. The success path shows the content panel at once. It then swaps to the
 * error panel with the response message when state is not "OK" or data is null. Otherwise it reads
 * a nested record from the payload through Gson into LidercomResponse and binds its fields. A null
 * Resource changes nothing.
 */
package app.searchcar

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.sources.local.models.LidercomResponse

class LimaSatObserver(
    private val progressBar: ProgressBar,
    private val contentLayout: LinearLayout,
    private val errorLayout: LinearLayout,
    private val messageText: TextView,
    private val placaText: TextView,
    private val citvText: TextView,
    private val certificadoText: TextView,
    private val vigenciaText: TextView,
    private val servicioText: TextView,
    private val resultadoText: TextView
) : (Resource<Any>?) -> Unit {
    override fun invoke(resource: Resource<Any>?) {
        resource?.let {
            when (it.status) {
                // Unlike the loading and success paths, this leaves contentLayout as it was, so
                // earlier content can stay visible beside the error panel.
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    // LimaSatCoroutine sends null error data, so its errors leave the message text
                    // unchanged.
                    val response = it.data as MensajeResponse?
                    response?.let {
                        messageText.text = response.message
                    }
                }
                Status.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    contentLayout.visibility = View.VISIBLE
                    // With a null payload, the content panel stays shown with whatever the fields
                    // held before.
                    val response = it.data as MensajeResponse?
                    response?.let {
                        if (response.state == "OK") {
                            if (response.data == null) {
                                contentLayout.visibility = View.GONE
                                errorLayout.visibility = View.VISIBLE
                                messageText.text = response.message
                            } else {
                                // Converts the map back to JSON to read its nested "data" object
                                val flattened =
                                    Gson().toJsonTree(response.data as LinkedTreeMap<Any, Any>).asJsonObject
                                // The payload must nest the record one level down: response.data
                                // holds a "data" object whose fields Gson maps onto
                                // LidercomResponse.
                                val data = flattened.getAsJsonObject("data")
                                val lidercomResponse = Gson().fromJson<LidercomResponse>(
                                    data,
                                    LidercomResponse::class.java
                                )
                                placaText.text = lidercomResponse.placa
                                citvText.text = lidercomResponse.citv
                                certificadoText.text = lidercomResponse.certificado
                                // Validity shows as one range: the desde value, a spaced dash,
                                // then the hasta value.
                                vigenciaText.text =
                                    "${lidercomResponse.desde} - ${lidercomResponse.hasta}"
                                servicioText.text = lidercomResponse.servicio
                                resultadoText.text = lidercomResponse.resultado
                            }
                        } else {
                            contentLayout.visibility = View.GONE
                            errorLayout.visibility = View.VISIBLE
                            messageText.text = response.message
                        }
                    }
                }
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                    errorLayout.visibility = View.GONE
                    contentLayout.visibility = View.GONE
                }
            }
        }
    }
}
