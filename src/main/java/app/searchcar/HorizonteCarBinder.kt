/*
 * Shows the state of one vehicle lookup in a fixed set of views. It is a function object, so it
 * can be passed anywhere a (Resource<Any>?) -> Unit observer is expected. LOADING shows only the
 * progress bar. SUCCESS with message "OK" turns the untyped payload into NHorizonteResponse and
 * writes its fields into the text views, while any other message goes to MessageResolver. ERROR
 * hides the progress bar and shows the message layout.
 */
package app.searchcar

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import app.common.MessageResolver
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.sources.local.models.NHorizonteResponse

/**
 * Fills a single vehicle result from a Resource; the progress bar shows while loading.
 */
class HorizonteCarBinder(
    private val progressBar: ProgressBar,
    private val messageLayout: LinearLayout,
    private val resultLayout: LinearLayout,
    private val plateView: TextView,
    private val vehicleClassView: TextView,
    private val vehicleUseView: TextView,
    private val catalogView: TextView,
    private val dateRangeView: TextView,
    private val associateView: TextView,
    private val companyView: TextView,
    private val errorView: TextView
) : (Resource<Any>?) -> Unit {

    /**
     * A null resource is ignored, and every view keeps its current state.
     */
    override fun invoke(resource: Resource<Any>?) {
        if (resource != null) {
            when (resource.status) {
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                    messageLayout.visibility = View.GONE
                    resultLayout.visibility = View.GONE
                }

                Status.SUCCESS -> {
                    // If the data is null, nothing is updated, so the progress bar set visible
                    // during LOADING stays visible.
                    val mensajeResponse = resource.data as MensajeResponse?
                    if (mensajeResponse != null) {
                        progressBar.visibility = View.GONE
                        resultLayout.visibility = View.VISIBLE

                        if (mensajeResponse.message == "OK") {
                            // The payload arrives as a generic map. Turning it back into a JSON
                            // tree and parsing that tree as NHorizonteResponse gives typed fields
                            // without reading keys by hand.
                            val horizonteCar = mensajeResponse.data as LinkedTreeMap<Any, Any>
                            val gson = Gson()
                            val innerJsonTree = gson.toJsonTree(horizonteCar).asJsonObject

                            val response = Gson().fromJson(
                                innerJsonTree, NHorizonteResponse::class.java
                            ) as NHorizonteResponse

                            plateView.text = response.nroPlaca
                            vehicleClassView.text = response.claseVehicular
                            vehicleUseView.text = response.usoVehicular
                            catalogView.text = response.nroCat
                            // The start and end values are joined with " - " into a single text.
                            dateRangeView.text = response.fechaInicio + " - " + response.fechaTermino
                            associateView.text = response.asociado
                            companyView.text = response.empresa
                        } else {
                            // The result layout was made visible just above, so the resolver is
                            // passed GONE for it and VISIBLE for the message layout. The text it
                            // returns is shown in errorView.
                            errorView.text = MessageResolver.resolve(
                                resultLayout, View.GONE,
                                messageLayout, View.VISIBLE, mensajeResponse
                            )
                        }
                    }
                }

                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    messageLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
