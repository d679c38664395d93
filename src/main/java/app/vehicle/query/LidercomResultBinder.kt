/*
 * Shows the state of a vehicle lookup in a progress bar, a content panel and an error panel, and
 * fills six text views from a typed record nested in the reply. A SUCCESS reply must pass three
 * checks in order: state "OK", non-null data, and a nested "data" object that Gson can turn into a
 * LidercomResponse. If any check fails, the content panel is hidden and the error panel shows the
 * server message. Like the other binders, the class is a (Resource<*>?) -> Unit function and can
 * observe results directly.
 */
package app.vehicle.query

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

class LidercomResultBinder(
    private val progressBar: ProgressBar,
    private val contentLayout: LinearLayout,
    private val errorLayout: LinearLayout,
    private val messageView: TextView,
    private val placaView: TextView,
    private val citvView: TextView,
    private val certificadoView: TextView,
    private val vigenciaView: TextView,
    private val servicioView: TextView,
    private val resultadoView: TextView,
) : (Resource<*>?) -> Unit {
    override fun invoke(res: Resource<*>?) {
        if (res == null) return
        when (res.status) {
            Status.SUCCESS -> {
                // The content panel is shown before the reply is checked, and each failing check
                // below hides it again.
                progressBar.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE

                (res.data as MensajeResponse?)?.let { bodyResponse ->
                    if (bodyResponse.state == "OK") {
                        if (bodyResponse.data == null) {
                            contentLayout.visibility = View.GONE
                            errorLayout.visibility = View.VISIBLE
                            messageView.text = bodyResponse.message
                        } else {
                            // Keys and values stay untyped so that the whole map can be given back
                            // to Gson to build a JSON tree.
                            val map = bodyResponse.data as LinkedTreeMap<Any, Any>

                            // Re-serialize the untyped map to read its nested "data" object as a typed response
                            val dataJson = Gson().toJsonTree(map).asJsonObject.get("data")
                            // If "data" is absent, dataJson is null and Gson returns null, so the
                            // error layout is shown instead.
                            val lidercom: LidercomResponse? = Gson().fromJson(dataJson, LidercomResponse::class.java)
                            if (lidercom == null) {
                                contentLayout.visibility = View.GONE
                                errorLayout.visibility = View.VISIBLE
                                messageView.text = bodyResponse.message
                                // Leaves only the let block, so the text views keep whatever they
                                // showed before.
                                return@let
                            }

                            placaView.text = lidercom.placa
                            citvView.text = lidercom.citv
                            certificadoView.text = lidercom.certificado
                            // The validity period is shown as a range. For example, desde "A" and
                            // hasta "B" become "A - B", and a null field appears as the text null.
                            vigenciaView.text = "${lidercom.desde} - ${lidercom.hasta}"
                            servicioView.text = lidercom.servicio
                            resultadoView.text = lidercom.resultado
                        }
                    } else {
                        contentLayout.visibility = View.GONE
                        errorLayout.visibility = View.VISIBLE
                        messageView.text = bodyResponse.message
                    }
                }
            }

            Status.LOADING -> {
                progressBar.visibility = View.VISIBLE
                errorLayout.visibility = View.GONE
                contentLayout.visibility = View.GONE
            }

            // On error, the message view changes only when the error carries a MensajeResponse.
            // Otherwise it keeps its previous text.
            Status.ERROR -> {
                progressBar.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
                (res.data as MensajeResponse?)?.let { bodyResponse ->
                    messageView.text = bodyResponse.message
                }
            }
        }
    }
}
