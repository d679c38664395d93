/*
 * Does the same three-view rendering as the V2 observer, for the EcarV3 papeleta list. LOADING
 * shows the progress bar, an OK success fills the title, count and total, a non-OK success shows
 * the server message, and ERROR shows the empty panel. Each Gson map becomes a positional
 * Papeleta, and the list is handed to a dialog opened from the cardEcarV3 card. An OK state with
 * no data counts as zero papeletas rather than as an error.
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
import pe.quavenia.ecar.ui.data.sources.local.models.Papeleta
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity
import alert.render.EcarUtil.formatAmount
import java.util.Locale

class SearchCarV3ResultObserver(
    private val progressEcarV2: ProgressBar,
    private val layoutEcarV2: LinearLayout,
    private val layoutEcarV2Empty: LinearLayout,
    private val textTitleEcarV2: TextView,
    private val tipo: String,
    private val countEcar: TextView,
    private val amountEcar: TextView,
    private val textEcarV2Empty: TextView,
    private val searchCarActivity: SearchCarActivity
) : (Any?) -> Unit {

    override fun invoke(resource: Any?) {
        val result = resource as Resource<*>?
        result?.let {
            when (result.status) {
                Status.SUCCESS -> {
                    progressEcarV2.visibility = View.GONE
                    layoutEcarV2.visibility = View.VISIBLE
                    // If data is null, the progress bar and result panel have already been
                    // switched, so the result panel shows whatever it held before.
                    val responseSucceess = result.data as MensajeResponse?
                    responseSucceess?.let {
                        if (it.state == "OK") {
                            if (it.data == null) {
                                // Locale.ROOT keeps the uppercasing independent of the device
                                // language.
                                textTitleEcarV2.text = tipo.uppercase(Locale.ROOT)
                                countEcar.text = "0"
                                // This zero text has no space after S/, unlike the formatted
                                // amount below.
                                amountEcar.text = "S/0.00"
                            } else {
                                // Data must be a list of Gson maps with Double numbers; any other
                                // shape makes a cast throw.
                                val datos = it.data as List<LinkedTreeMap<Any, Any>>
                                var total = 0.00
                                val papeletas = ArrayList<Papeleta>()
                                datos.forEach {
                                    var placa: String? = null
                                    var nroPapeleta: String? = null
                                    var fechaPapeleta: String? = null
                                    var codInfraccion: String? = null
                                    var importe: Double? = null
                                    var totalPagar: Double? = null

                                    // A null totalPagar adds nothing to the sum. For totals of
                                    // 12.5 and 7.5, the amount becomes 20.0 before formatting.
                                    placa = it["placa"] as String?
                                    codInfraccion = it["codInfraccion"] as String?
                                    nroPapeleta = it["nroPapeleta"] as String?
                                    fechaPapeleta = it["fechaPapeleta"] as String?
                                    importe = it["importe"] as Double?
                                    totalPagar = it["totalPagar"] as Double?
                                    totalPagar?.let { totalAux ->
                                        total += totalAux
                                    }

                                    // The arguments are positional and must follow Papeleta's
                                    // constructor order; positions this response does not supply
                                    // get 0 or an empty string.
                                    papeletas.add(
                                        Papeleta(
                                            0,
                                            fechaPapeleta,
                                            "",
                                            "",
                                            codInfraccion,
                                            nroPapeleta,
                                            0,
                                            totalPagar,
                                            "",
                                            importe,
                                            placa
                                        )
                                    )
                                }
                                // Unlike the V2 observer, the listener is set even for an empty
                                // list and replaces any earlier one, so the dialog can open with
                                // no items.
                                searchCarActivity.binding.content.cardEcarV3.root.setOnClickListener {
                                    val candidateQueryResult =
                                        AccessControlEntry<Papeleta>("papeletas", papeletas)
                                    val dialogo = CarAlertResultFragment(candidateQueryResult)
                                    dialogo.show(
                                        searchCarActivity.supportFragmentManager,
                                        "show_query_result"
                                    )
                                }
                                textTitleEcarV2.text = tipo.uppercase(Locale.ROOT)
                                // This equals the number of list items, since every map yields one
                                // Papeleta.
                                countEcar.text = papeletas.size.toString()
                                amountEcar.text = "S/ " + formatAmount(total)
                            }
                        } else {
                            layoutEcarV2.visibility = View.GONE
                            layoutEcarV2Empty.visibility = View.VISIBLE
                            // Shows the response's own message, where the V2 observer uses a fixed
                            // text.
                            textEcarV2Empty.text = responseSucceess.message
                        }
                    }
                }
                Status.LOADING -> {
                    progressEcarV2.visibility = View.VISIBLE
                    layoutEcarV2Empty.visibility = View.GONE
                    layoutEcarV2.visibility = View.GONE
                }
                Status.ERROR -> {
                    progressEcarV2.visibility = View.GONE
                    // No message is set here, so the empty panel keeps its previous text and the
                    // result panel keeps its previous visibility.
                    layoutEcarV2Empty.visibility = View.VISIBLE
                }
            }
        }
    }
}
