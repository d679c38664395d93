/*
 * Shows the records returned in a MensajeResponse as expandable cards inside contentLayout,
 * changing the views for each Resource status it receives. LOADING shows the progress bar, hides
 * both layouts and removes the cards from any earlier result. SUCCESS hides the bar and then
 * either inflates one card per list entry or passes the response to MessageResolver, whose text
 * goes into messageText. ERROR hides the bar and shows statusLayout. Cards are cleared only on
 * LOADING, so a SUCCESS that arrives without a LOADING before it adds its cards after the ones
 * already there.
 */
package app.vehicle.query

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
import app.common.LiveDataCallback
import app.common.MessageResolver
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import java.util.ArrayList

/**
 * The fragment is used only for its parentActivity, which supplies the inflater for each card.
 */
class MercanciaResultHandler(
    val loadingBar: ProgressBar,
    val contentLayout: LinearLayout,
    val statusLayout: LinearLayout,
    val fragment: VehicleFragment,
    val messageText: TextView
) : LiveDataCallback() {
    override fun invoke(resource: Resource<*>?) {
        // A null resource is ignored, and every view keeps its current state.
        resource?.let {
            when (resource.status) {
                Status.SUCCESS -> {
                    loadingBar.visibility = View.GONE
                    contentLayout.visibility = View.VISIBLE
                    // This cast throws ClassCastException if the data is not a MensajeResponse;
                    // null data skips the whole branch.
                    val response = resource.data as MensajeResponse?
                    response?.let {
                        // Cards are drawn only when message is exactly "OK" and data is non-null.
                        // "OK" with null data goes to the message branch too.
                        if (response.message == "OK" && response.data != null) {
                            // The data must be an ArrayList. An empty list leaves contentLayout
                            // visible but with no cards.
                            val list = response.data as ArrayList<*>
                            for (file in list) {
                                // Each entry must be a LinkedTreeMap, the type Gson uses for JSON
                                // objects parsed without a declared type.
                                val map = file as LinkedTreeMap<Any, Any>
                                val li = fragment.parentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                // Because the view is inflated with a null parent, any layout_
                                // attributes on the item's root are ignored.
                                val view = li.inflate(R.layout.item_mtc_mercancia, null)
                                val cardView = view.findViewById<CardView>(R.id.cv_item_mercancia)
                                val expandableLayout = view.findViewById<LinearLayout>(R.id.layout_mercancia_expandible)
                                val tvCodigo = view.findViewById<TextView>(R.id.tv_mercancia_codigo)
                                val tvRSocial = view.findViewById<TextView>(R.id.tv_mercancia_rsocial)
                                val tvRUC = view.findViewById<TextView>(R.id.tv_mercancia_ruc)
                                val tvDir = view.findViewById<TextView>(R.id.tv_mercancia_direccion)
                                val tvTel = view.findViewById<TextView>(R.id.tv_mercancia_telefonos)
                                val tvCiu = view.findViewById<TextView>(R.id.tv_mercancia_ciudad)
                                val tvTPer = view.findViewById<TextView>(R.id.tv_mercancia_tpersona)
                                val tvModa = view.findViewById<TextView>(R.id.tv_mercancia_modalidad)
                                val tvEstd = view.findViewById<TextView>(R.id.tv_mercancia_estado)
                                val tvVige = view.findViewById<TextView>(R.id.tv_mercancia_vigencia)
                                // A tap on the card toggles the expandable detail section.
                                cardView.setOnClickListener(SwitchClickListener(expandableLayout, 1))
                                // A missing key gives the text "null", because toString on a null
                                // Any? returns "null".
                                tvCodigo.text = map["codigo"].toString()
                                tvRSocial.text = map["razonSocial"].toString()
                                tvRUC.text = map["ruc"].toString()
                                // "detalle" must be a nested object. If it is absent, casting null
                                // to this non-null type throws and ends the loop.
                                val detalle = map["detalle"] as LinkedTreeMap<Any, Any>
                                tvDir.text = detalle["direccion"].toString()
                                tvTel.text = detalle["telefonos"].toString()
                                tvCiu.text = detalle["ciudad"].toString()
                                tvTPer.text = detalle["tipoPersona"].toString()
                                tvModa.text = detalle["modalidad"].toString()
                                tvEstd.text = detalle["estado"].toString()
                                tvVige.text = detalle["vigencia"].toString()
                                // Cards are appended in the order the list gives them.
                                contentLayout.addView(view)
                            }
                        } else {
                            // MessageResolver gets the content layout with GONE, the status layout
                            // with VISIBLE and the response. The string it returns becomes the
                            // visible message.
                            val message = MessageResolver.resolve(contentLayout, View.GONE, statusLayout, View.VISIBLE, response)
                            messageText.text = message
                        }
                    }
                }
                Status.LOADING -> {
                    loadingBar.visibility = View.VISIBLE
                    statusLayout.visibility = View.GONE
                    contentLayout.visibility = View.GONE
                    // Clearing here means each new query starts with no cards from the last one.
                    contentLayout.removeAllViews()
                }
                // contentLayout and messageText are left as they are. After a LOADING, the content
                // is still GONE, and the old message text stays.
                Status.ERROR -> {
                    loadingBar.visibility = View.GONE
                    statusLayout.visibility = View.VISIBLE
                }
            }
        }
    }

}
