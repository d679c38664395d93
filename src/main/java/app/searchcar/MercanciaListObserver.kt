/*
 * Shows a list lookup as one inflated card per entry inside listLayout, driven by the status of
 * each Resource it is invoked with. LOADING clears the old rows and hides both the list and the
 * message, so repeated searches do not stack cards. SUCCESS with message "OK" and non-null data
 * treats data as a list of maps. Each map fills one card from its top-level keys and from a nested
 * "detalle" map, and tapping the card toggles an expandable section. Any other response goes
 * through MessageResolver.
 */
package app.searchcar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.centinel.ecar.R
import com.google.gson.internal.LinkedTreeMap
import app.about.ui.SwitchClickListener
import app.common.MessageResolver
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity

/**
 * The activity supplies the layout inflater for the rows, and the views passed in are the
 * containers this observer toggles.
 */
class MercanciaListObserver(
    private val progressBar: ProgressBar,
    private val listLayout: LinearLayout,
    private val messageLayout: LinearLayout,
    private val activity: SearchCarActivity,
    private val messageView: TextView
) : (Resource<Any>?) -> Unit {

    override fun invoke(resource: Resource<Any>?) {
        if (resource != null) {
            when (resource.status) {
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                    messageLayout.visibility = View.GONE
                    listLayout.visibility = View.GONE
                    // The rows are cleared here because SUCCESS only appends. Without this, a
                    // second search would show the old cards above the new ones.
                    listLayout.removeAllViews()
                }

                Status.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    listLayout.visibility = View.VISIBLE
                    // The progress bar is hidden and the list shown before the message is checked.
                    // For a non-OK reply, MessageResolver later hides the list again.
                    val response = resource.data as MensajeResponse?
                    
                    if (response?.message == "OK" && response.data != null) {
                         // Data must be an ArrayList whose items are maps. Any other shape throws
                         // at these casts.
                         val mercancias = response.data as ArrayList<*>
                         
                         for (item in mercancias) {
                             val mtcCar = item as LinkedTreeMap<Any, Any>
                             val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                             // The row is inflated without a parent and is attached only by
                             // addView at the end of the loop.
                             val rowView = inflater.inflate(R.layout.item_mtc_mercancia, null)
                             
                             // Find views
                             val cardView: CardView = rowView.findViewById(R.id.cv_item_mercancia)
                             val expandibleLayout: LinearLayout = rowView.findViewById(R.id.layout_mercancia_expandible)
                             
                             val codigoView: TextView = rowView.findViewById(R.id.tv_mercancia_codigo)
                             val razonSocialView: TextView = rowView.findViewById(R.id.tv_mercancia_rsocial)
                             val rucView: TextView = rowView.findViewById(R.id.tv_mercancia_ruc)
                             val direccionView: TextView = rowView.findViewById(R.id.tv_mercancia_direccion)
                             val telefonosView: TextView = rowView.findViewById(R.id.tv_mercancia_telefonos)
                             val ciudadView: TextView = rowView.findViewById(R.id.tv_mercancia_ciudad)
                             val tipoPersonaView: TextView = rowView.findViewById(R.id.tv_mercancia_tpersona)
                             val modalidadView: TextView = rowView.findViewById(R.id.tv_mercancia_modalidad)
                             val estadoView: TextView = rowView.findViewById(R.id.tv_mercancia_estado)
                             val vigenciaView: TextView = rowView.findViewById(R.id.tv_mercancia_vigencia)

                             // Toggle expandible layout
                             cardView.setOnClickListener(SwitchClickListener(expandibleLayout, 1))

                             // Fill data
                             codigoView.text = "${mtcCar["codigo"]}"
                             // The string templates print a missing key as "null". Numbers appear
                             // as Gson parsed them into the map, for example 123 shows as "123.0".
                             razonSocialView.text = "${mtcCar["razonSocial"]}"
                             rucView.text = "${mtcCar["ruc"]}"
                             
                             // Each entry must contain a "detalle" object. A missing or non-object
                             // value fails this cast.
                             val detalle = mtcCar["detalle"] as LinkedTreeMap<Any, Any>
                             direccionView.text = "${detalle["direccion"]}"
                             telefonosView.text = "${detalle["telefonos"]}"
                             ciudadView.text = "${detalle["ciudad"]}"
                             tipoPersonaView.text = "${detalle["tipoPersona"]}"
                             modalidadView.text = "${detalle["modalidad"]}"
                             estadoView.text = "${detalle["estado"]}"
                             vigenciaView.text = "${detalle["vigencia"]}"

                             // Rows are appended in the same order as the list.
                             listLayout.addView(rowView)
                         }
                    } else if (response != null) {
                        // The resolver is given the list with GONE and the message layout with
                        // VISIBLE, and its returned text fills messageView. A null response leaves
                        // an empty, visible list.
                        messageView.text = MessageResolver.resolve(
                            listLayout, View.GONE,
                            messageLayout, View.VISIBLE, response
                        )
                    }
                }

                // messageView shows the error message carried by the resource.
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    messageView.text = resource.message
                    messageLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
