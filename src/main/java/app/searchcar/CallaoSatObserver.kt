/*
 * Renders a Resource stream onto a progress bar, an error panel and a result panel with five text
 * fields. Loading shows only the progress bar. An error hides the progress bar and result panel
 * and shows the error panel. A success with state "OK" and non-null data fills the result fields
 * from a Gson map, while any other success shows the response message in the error panel. A null
 * resource, or a success whose Resource carries no data, changes nothing.
 */
package app.searchcar

import logging.AppLogger
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

/**
 * Implements a function type, so an instance can be passed directly where a callback taking a
 * nullable Resource is expected.
 */
class CallaoSatObserver(
    private val progressBar: ProgressBar,
    private val errorLayout: LinearLayout,
    private val resultLayout: LinearLayout,
    private val messageText: TextView,
    private val placaText: TextView,
    private val revisionText: TextView,
    private val cilindrosText: TextView,
    private val creditText: TextView,
    private val consumeText: TextView
) : (Resource<Any>?) -> Unit {
    override fun invoke(resource: Resource<Any>?) {
        resource?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    // The payload must be a MensajeResponse or null, because any other type makes
                    // this cast throw.
                    val response = it.data as MensajeResponse?
                    response?.let {
                        progressBar.visibility = View.GONE

                        // Only the exact string "OK" counts here. Any other state goes to the
                        // error panel with the response message.
                        if (response.state == "OK") {
                            if (response.data == null) {
                                errorLayout.visibility = View.VISIBLE
                                resultLayout.visibility = View.GONE
                                messageText.text = response.message
                            } else {
                                errorLayout.visibility = View.GONE
                                resultLayout.visibility = View.VISIBLE

                                // Values are read by key and turned into text, so a missing key
                                // shows as the word null.
                                val dataMap = response.data as LinkedTreeMap<*, *>
                                val placa = "${dataMap["plate"]}"
                                val revision = "${dataMap["revision"]}"
                                val cilindros = "${dataMap["cylinder"]}"
                                val credito = "${dataMap["credit"]}"
                                val consumo = "${dataMap["consume"]}"

                                placaText.text = "$placa"
                                revisionText.text = "$revision"
                                cilindrosText.text = "$cilindros"
                                creditText.text = "$credito"
                                consumeText.text = "$consumo"
                            }
                        } else {
                            errorLayout.visibility = View.VISIBLE
                            resultLayout.visibility = View.GONE
                            messageText.text = response.message
                        }
                    }
                }
                Status.ERROR -> {
                    AppLogger.error("Error infogas")
                    progressBar.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    resultLayout.visibility = View.GONE
                    // CallaoSatCoroutine emits errors with null data, so for those errors the old
                    // message text stays.
                    val response = it.data as MensajeResponse?
                    response?.let {
                        messageText.text = response.message
                    }
                }
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                    errorLayout.visibility = View.GONE
                    resultLayout.visibility = View.GONE
                }
            }
        }
    }
}
