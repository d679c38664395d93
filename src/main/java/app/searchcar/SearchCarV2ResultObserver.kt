/*
 * Shows a summary of papeleta records for a plate: a title, a count and the summed amount to pay,
 * and switches between a progress bar, a result panel and an empty panel according to the Resource
 * status. On an OK success, each Gson map in the list becomes a SatLimaPapeletaResponse and the
 * totalPagar values are summed. A click on the activity's cardSatLima card then opens a dialog
 * fragment with the built list. The constructor order differs from the V3 observer (empty panel
 * before result panel, amount before count), so callers must match it exactly.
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
import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity
import alert.render.EcarUtil.formatAmount

class SearchCarV2ResultObserver(
    private val progressEcarV2: ProgressBar,
    private val layoutEcarV2Empty: LinearLayout,
    private val layoutEcarV2: LinearLayout,
    private val searchCarActivity: SearchCarActivity,
    private val textTitleEcarV2: TextView,
    private val tipo: String,
    private val amountEcar: TextView,
    private val countEcar: TextView,
    private val copyright: TextView,
    private val textEcarV2Empty: TextView
) : (Any?) -> Unit {

    override fun invoke(resource: Any?) {
        val result = resource as Resource<*>?
        result?.let {
            when (result.status) {
                Status.SUCCESS -> {
                    // The result panel is made visible before the state check, and the else branch
                    // below hides it again.
                    val responseSuccess = result.data as MensajeResponse?
                    responseSuccess?.let {
                        progressEcarV2.visibility = View.GONE
                        layoutEcarV2.visibility = View.VISIBLE
                        // Both conditions are needed, so an OK state with null data also falls
                        // through to the fixed server-problem text.
                        if (it.state == "OK" && it.data != null) {
                            // Data must be a list of Gson maps. Numbers in such maps arrive as
                            // Double, which the Double? casts below rely on, and a value of any
                            // other type makes its cast throw.
                            val datos = it.data as List<LinkedTreeMap<Any, Any>>
                            var total = 0.00
                            val papeletas = ArrayList<SatLimaPapeletaResponse>()
                            datos.forEach {
                                var placa: String? = null
                                var reglamento: String? = null
                                var falta: String? = null
                                var importe: Double? = null
                                var documentoPago: String? = null
                                var fechaInfraccion: String? = null
                                var gastos: Double? = null
                                var descuento: Double? = null
                                var totalPagar: Double? = null
                                var flag: String? = null

                                placa = it["placa"] as String?
                                reglamento = it["reglamento"] as String?
                                documentoPago = it["documentoPago"] as String?
                                fechaInfraccion = it["fechaInfraccion"] as String?
                                falta = it["falta"] as String?
                                importe = it["importe"] as Double?
                                gastos = it["gastos"] as Double?
                                descuento = it["descuento"] as Double?
                                totalPagar = it["totalPagar"] as Double?
                                flag = it["flagCaptura"] as String?

                                totalPagar?.let { totalAux ->
                                    total += totalAux
                                }

                                val addApapeleta = SatLimaPapeletaResponse().apply {
                                    this.placa = placa
                                    this.reglamento = reglamento
                                    this.falta = falta
                                    this.documentoPago = documentoPago
                                    this.fechaInfraccion = fechaInfraccion
                                    // Numeric fields are assigned only when present, so a missing
                                    // value leaves the object's own default in place.
                                    importe?.let { this.importe = it }
                                    gastos?.let { this.gastos = it }
                                    descuento?.let { this.descuento = it }
                                    totalPagar?.let { this.totalPagar = it }
                                    this.flagCaptura = flag
                                }

                                papeletas.add(addApapeleta)
                            }
                            // With an empty list no listener is set, so a listener from an earlier
                            // non-empty result stays on the card.
                            if (papeletas.size > 0) {
                                // The listener captures the list from this call, and a later
                                // non-empty result replaces it by setting a new listener.
                                searchCarActivity.binding.content.cardSatLima.root.setOnClickListener {
                                    val candidateQueryResult =
                                        AccessControlEntry<SatLimaPapeletaResponse>(
                                            "papeletas",
                                            papeletas
                                        )
                                    // The dialog receives the list with the label papeletas and is
                                    // shown under the tag show_query_result.
                                    val dialogo = CarV2ResultFragment(candidateQueryResult)
                                    dialogo.show(
                                        searchCarActivity.supportFragmentManager,
                                        "show_query_result"
                                    )
                                }
                            }
                            textTitleEcarV2.text = tipo
                            // formatAmount produces the number text, and S/ followed by a space is
                            // prefixed here.
                            amountEcar.text = "S/ " + formatAmount(total)
                            // The count is the number of list items, including those whose
                            // totalPagar was null and added nothing to the sum. For totals of
                            // 50.0, null and 25.5, the amount is 75.5 and the count is 3.
                            countEcar.text = datos.size.toString()
                            copyright.visibility = View.GONE
                        } else {
                            layoutEcarV2.visibility = View.GONE
                            layoutEcarV2Empty.visibility = View.VISIBLE
                            // A fixed message is shown here, not the message from the response.
                            textEcarV2Empty.text = "PROBLEMAS CON EL SERVIDOR"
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
                    layoutEcarV2Empty.visibility = View.VISIBLE
                    // The message text is set only when the error carries a MensajeResponse, and
                    // this branch does not change the result panel's visibility.
                    val responseError = result.data as MensajeResponse?
                    responseError?.let {
                        textEcarV2Empty.text = responseError.message
                    }
                }
            }
        }
    }
}
