/*
 * Sums up the papeletas returned for one plate: how many there are and the total of their
 * totalPagar values, along with the plate in upper case. It also attaches a click listener to the
 * card, holding the parsed Papeleta list. SUCCESS with state "OK" fills the three texts. Null data
 * there counts as zero records. Any other state goes through MessageResolver into errorText.
 * LOADING and ERROR only toggle visibility, so the texts from an earlier result stay until the
 * next success.
 */
package app.vehicle.query

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.gson.internal.LinkedTreeMap
import app.common.LiveDataCallback
import app.common.MessageResolver
import alert.render.EcarUtil
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.sources.local.models.Papeleta
import java.util.ArrayList
import java.util.Locale

/**
 * The plate is the queried value shown in plateText. The fragment provides the binding for the
 * card whose listener gets the parsed list.
 */
class PapeletaSummaryHandler(
    val loadingBar: ProgressBar,
    val contentLayout: LinearLayout,
    val statusLayout: LinearLayout,
    val plateText: TextView,
    val plate: String,
    val countText: TextView,
    val amountText: TextView,
    val errorText: TextView,
    val fragment: VehicleFragment

) : LiveDataCallback() {
    override fun invoke(resource: Resource<*>?) {
        resource?.let {
            when (resource.status) {
                Status.SUCCESS -> {
                    loadingBar.visibility = View.GONE
                    contentLayout.visibility = View.VISIBLE
                    val response = resource.data as MensajeResponse?
                    response?.let {
                        // This handler checks state, not message; only exactly "OK" counts as
                        // success.
                        if (response.state == "OK") {
                            // With null data the click listener is not set, so a listener from an
                            // earlier successful query stays attached.
                            if (response.data == null) {
                                // Locale.ROOT keeps the upper-casing the same whatever the device
                                // locale is.
                                plateText.text = plate.uppercase(Locale.ROOT)
                                countText.text = "0"
                                amountText.text =
                                        "S/0.00"
                            } else {
                                val papeletas = ArrayList<Papeleta>()
                                // The data must be a List. An empty list gives a count of "0" and
                                // a total formatted from 0.0.
                                val list = response.data as List<*>
                                // importe and totalPagar are reassigned for each entry, so they
                                // never carry a value over from a previous one.
                                var importe: Double?
                                var totalPagar: Double?
                                var totPagar = 0.0
                                for (file in list) {
                                    // Entries are Gson LinkedTreeMaps, where JSON numbers come
                                    // back as Double. A value sent as a string would make the
                                    // Double? casts below throw.
                                    val map = file as LinkedTreeMap<Any, Any>
                                    val placa = map["placa"] as String?
                                    val cod = map["codInfraccion"] as String?
                                    val nro = map["nroPapeleta"] as String?
                                    val fecha = map["fechaPapeleta"] as String?
                                    importe = map["importe"] as Double?
                                    totalPagar = map["totalPagar"] as Double?
                                    if (totalPagar != null) {
                                        // Null totals add nothing but are still counted. For
                                        // example, totals of 10.5, null and 4.5 give totPagar 15.0
                                        // and a count of 3.
                                        totPagar += totalPagar
                                    }
                                    // Only the fields present in the response are filled; the id
                                    // is 0.
                                    papeletas.add(Papeleta(
                                        idPapeleta = 0,
                                        fechaPapeleta = fecha,
                                        codInfraccion = cod,
                                        nroPapeleta = nro,
                                        totalPagar = totalPagar,
                                        importe= importe,
                                        placa= placa
                                    ))
                                }
                                (fragment.binding.layoutSatcallao.cardSatcallao as CardView).setOnClickListener(
                                        SatCallaoDialogClickListener(
                                                fragment,
                                                papeletas
                                        )
                                )
                                plateText.text = plate.uppercase(Locale.ROOT)
                                // The count is the number of entries, including any whose total
                                // was null.
                                countText.text = papeletas.size.toString()
                                // The summed total goes through EcarUtil.formatAmount, and the
                                // literal prefix is placed in front of the result.
                                amountText.text =
                                        "S/ " + EcarUtil.formatAmount(totPagar)
                            }
                        } else {
                            // Same contract as in the other handler: content is hidden, the status
                            // layout is shown, and the returned text is displayed.
                            val message = MessageResolver.resolve(
                                    contentLayout,
                                    View.GONE,
                                    statusLayout,
                                    View.VISIBLE,
                                    response
                            )
                            errorText.text = message
                        }
                    }
                }
                // The texts are not reset here, so the previous plate, count and amount remain
                // while the layout is hidden.
                Status.LOADING -> {
                    loadingBar.visibility = View.VISIBLE
                    statusLayout.visibility = View.GONE
                    contentLayout.visibility = View.GONE
                }
                // errorText is not updated here, so it keeps whatever message an earlier failed
                // response set.
                Status.ERROR -> {
                    loadingBar.visibility = View.GONE
                    statusLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
