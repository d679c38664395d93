/*
 * Renders a certificate lookup result on screen, driven by each Resource update passed to invoke.
 * A loading update shows only the progress bar. A success whose state is "OK" reads the fields
 * from the untyped response map into the text views. Any other success, or an error, shows the
 * error layout instead. Each branch that runs to its end sets all three areas, so only one of them
 * stays visible.
 */
package app.searchcar

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class CertificateInfoObserver(
    private val progressBar: ProgressBar,
    private val contentLayout: LinearLayout,
    private val errorLayout: LinearLayout,
    private val plateText: TextView,
    private val certificateText: TextView,
    private val dateRangeText: TextView,
    private val resultText: TextView,
    private val statusText: TextView,
    private val messageText: TextView
) : (Resource<MensajeResponse>?) -> Unit {

    override fun invoke(resource: Resource<MensajeResponse>?) {
        // A null resource or a null status returns before any view changes, so the previous state
        // stays on screen.
        when (resource?.status ?: return) {
            Status.LOADING -> {
                progressBar.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
                errorLayout.visibility = View.GONE
            }
            Status.SUCCESS -> {
                // A success without a body returns here and leaves the views untouched, including
                // a progress bar still visible from the loading step.
                val response = resource.data ?: return
                if (response.state == "OK") {
                    progressBar.visibility = View.GONE
                    contentLayout.visibility = View.VISIBLE
                    errorLayout.visibility = View.GONE

                    // The payload is read as a map keyed by field name. The string templates turn
                    // a missing key into the text "null" rather than an empty string.
                    val dataMap = response.data as LinkedTreeMap<Any, Any>
                    val plate = "${dataMap["placa"]}"
                    val certificate = "${dataMap["certificado"]}"
                    val startDate = "${dataMap["fecinsp"]}"
                    val endDate = "${dataMap["fecvcto"]}"
                    val result = "${dataMap["resultado"]}"
                    val status = "${dataMap["estado"]}"

                    plateText.text = plate
                    certificateText.text = certificate
                    // Start and end dates are joined with a spaced hyphen, so A and B become "A -
                    // B".
                    dateRangeText.text = "$startDate - $endDate"
                    resultText.text = result
                    statusText.text = status
                    // Only these two status values recolour the text. Any other value keeps
                    // whatever colour the view already had.
                    if (status == "VIGENTE") statusText.setTextColor(Color.BLUE)
                    if (status == "VENCIDO") statusText.setTextColor(Color.RED)
                } else {
                    progressBar.visibility = View.GONE
                    contentLayout.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    messageText.text = response.message
                }
            }
            Status.ERROR -> {
                progressBar.visibility = View.GONE
                contentLayout.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
                // An error without a body leaves messageText with its earlier text.
                resource.data?.let { messageText.text = it.message }
            }
            else -> {}
        }
    }
}
