/*
 * Shows the state of a vehicle query in the views it is given: a progress bar, an error panel and
 * a data panel, plus five text views for the result. The class is itself a (Resource<*>?) -> Unit
 * function, so it can be passed straight to anything that expects an observer of that type. A
 * LOADING update shows only the progress bar. SUCCESS and ERROR hide the progress bar and show
 * either the data panel or the error panel with the server message.
 */
package app.vehicle.query

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class InfogasResultBinder(
    private val progressBar: ProgressBar,
    private val errorLayout: LinearLayout,
    private val dataLayout: LinearLayout,
    private val messageView: TextView,
    private val plateView: TextView,
    private val revisionView: TextView,
    private val cylinderView: TextView,
    private val creditView: TextView,
    private val consumeView: TextView,
) : (Resource<*>?) -> Unit {
    override fun invoke(res: Resource<*>?) {
        // A null update is ignored, so the views keep their current state.
        if (res == null) return
        when (res.status) {
            Status.SUCCESS -> {
                (res.data as MensajeResponse?)?.let { bodyResponse ->
                    progressBar.visibility = View.GONE
                    // Two cases lead to the same error panel: a state other than "OK", and an "OK"
                    // reply whose data is null. Both show the server message.
                    if (bodyResponse.state != "OK") {
                        errorLayout.visibility = View.VISIBLE
                        dataLayout.visibility = View.GONE
                        messageView.text = bodyResponse.message
                    } else if (bodyResponse.data == null) {
                        errorLayout.visibility = View.VISIBLE
                        dataLayout.visibility = View.GONE
                        messageView.text = bodyResponse.message
                    } else {
                        errorLayout.visibility = View.GONE
                        dataLayout.visibility = View.VISIBLE
                        // The payload is untyped, so each field is read by key. A missing key
                        // shows the text "null", because toString is called on a null value.
                        val map = bodyResponse.data as LinkedTreeMap<*, *>

                        val plate = map["plate"].toString()
                        val revision = map["revision"].toString()
                        val cylinder = map["cylinder"].toString()
                        val credit = map["credit"].toString()
                        val consume = map["consume"].toString()

                        plateView.text = plate
                        revisionView.text = revision
                        cylinderView.text = cylinder
                        creditView.text = credit
                        consumeView.text = consume
                    }
                }
            }

            Status.LOADING -> {
                progressBar.visibility = View.VISIBLE
                errorLayout.visibility = View.GONE
                dataLayout.visibility = View.GONE
            }

            Status.ERROR -> {
                AppLogger.error("Error infogas")
                progressBar.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
                dataLayout.visibility = View.GONE
                (res.data as MensajeResponse?)?.let { bodyResponse ->
                    messageView.text = bodyResponse.message
                }
            }
        }
    }
}
