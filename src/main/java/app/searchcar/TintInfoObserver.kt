/*
 * Renders a vehicle laminate record from each Resource update passed to invoke. Loading shows only
 * the progress bar. A success hides the progress bar and the error layout and shows the content
 * before inspecting the body. It then hides the content again when the state is not "OK", showing
 * the server message instead, or when data is null. An error shows a fixed server-problem text
 * rather than the resource message.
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

class TintInfoObserver(
    private val progressBar: ProgressBar,
    private val errorLayout: LinearLayout,
    private val contentLayout: LinearLayout,
    private val messageText: TextView,
    private val plateText: TextView,
    private val brandModelText: TextView,
    private val colorText: TextView,
    private val laminateText: TextView,
    private val ownerText: TextView,
    private val updatedText: TextView
) : (Resource<MensajeResponse>?) -> Unit {

    override fun invoke(resource: Resource<MensajeResponse>?) {
        // A null resource or a null status returns before any view changes.
        when (resource?.status ?: return) {
            Status.LOADING -> {
                progressBar.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
                errorLayout.visibility = View.GONE
            }
            Status.SUCCESS -> {
                // The views switch to the content state before the body is checked. A success with
                // no body therefore returns with the content layout still visible and showing its
                // previous text.
                progressBar.visibility = View.GONE
                errorLayout.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE
                val response = resource.data ?: return
                if (response.state == "OK") {
                    // An OK reply without data hides the content and shows neither progress nor
                    // error, leaving the area blank.
                    if (response.data == null) {
                        contentLayout.visibility = View.GONE
                    } else {
                        // Missing keys render as the text "null" through the string templates
                        // below.
                        val dataMap = response.data as LinkedTreeMap<Any, Any>
                        val plate = "${dataMap["placa"]}"
                        val laminateType = "${dataMap["tipo_laminado"]}"
                        val color = "${dataMap["color"]}"
                        val startDate = "${dataMap["fecha_inicio"]}"
                        val brand = "${dataMap["marca"]}"
                        val model = "${dataMap["modelo"]}"
                        val owner = "${dataMap["propietario"]}"
                        val updatedDate = "${dataMap["fecha_actualizacion"]}"

                        plateText.text = plate
                        // Brand and model share one view, so A and B become "A - B".
                        brandModelText.text = "$brand - $model"
                        colorText.text = color
                        laminateText.text = laminateType
                        ownerText.text = owner
                        // The update date is prefixed, so X becomes "Información actualizada al
                        // X".
                        updatedText.text = "Información actualizada al $updatedDate"
                    }
                } else {
                    contentLayout.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    messageText.text = response.message
                }
            }
            Status.ERROR -> {
                progressBar.visibility = View.GONE
                contentLayout.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
                // Unlike the non-OK success branch, this branch ignores any message on the
                // resource and always shows this fixed text.
                messageText.text = "Problemas con el servidor"
            }
            else -> {}
        }
    }
}
