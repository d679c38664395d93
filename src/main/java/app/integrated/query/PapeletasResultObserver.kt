/*
 * Turns each state of a loading result into what a summary card shows, switching a progress bar,
 * an empty layout and a content layout. On success it expects a response whose state is "OK" and
 * whose payload is a list of untyped maps. Each map becomes a SatLimaPapeletaResponse. Their
 * totalPagar values are summed, and the card gets the name, the sum and the count. A click
 * listener on the presenter's SAT Lima card then receives the converted list.
 */
package app.integrated.query

import alert.render.EcarUtil
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse

/**
 * Implements the function type (Resource<*>?) -> Unit, so an instance can be passed wherever such
 * a callback is expected; every call writes into the views held from the constructor.
 */
class PapeletasResultObserver(
    private val progressBar: ProgressBar,
    private val emptyLayout: LinearLayout,
    private val contentLayout: LinearLayout,
    private val presenter: VehicleFragment,
    private val nameView: TextView,
    private val name: String,
    private val amountView: TextView,
    private val countView: TextView,
    private val detailsView: TextView,
    private val messageView: TextView

) : (Resource<*>?) -> Unit {
    /**
     * A null resource changes nothing.
     */
    override fun invoke(resource: Resource<*>?): Unit {
        resource?.let {
            when (resource.status) {
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                    contentLayout.visibility = View.GONE
                    emptyLayout.visibility = View.GONE
                }
                // contentLayout is not touched here, so it keeps whatever LOADING or an earlier
                // SUCCESS left it at.
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    emptyLayout.visibility = View.VISIBLE
                    // The data must be a MensajeResponse or null, since the cast throws for any
                    // other type; with null data messageView keeps its previous text.
                    val data: MensajeResponse? = resource.data as MensajeResponse?
                    data?.let {
                        messageView.text = data.message
                    }
                }
                Status.SUCCESS -> {
                    val data = resource.data as MensajeResponse?
                    data?.let {
                        // With null data the whole branch is skipped, so the progress bar stays as
                        // it was.
                        progressBar.visibility = View.GONE
                        contentLayout.visibility = View.VISIBLE
                        // Plain string equality, so any other value, including "ok", takes the
                        // server-problem branch.
                        if (data.state == "OK") {
                            if (data.data != null) {
                                var papeletasList: MutableList<SatLimaPapeletaResponse> = mutableListOf()
                                // When Gson parses JSON into untyped targets, objects arrive as
                                // LinkedTreeMap and numbers as Double, which is why the entries
                                // are read this way.
                                val papeletas = data.data as List<*>

                                // Entries without totalPagar add nothing; for example 120.5, 79.5
                                // and one missing value give 200.0.
                                var amount = 0.0
                                papeletas.forEach {
                                    // Each element must be a map, because the cast throws for a
                                    // string, a number or a null element; a key missing from the
                                    // map reads as null.
                                    val entry = it as LinkedTreeMap<Any, Any>
                                    val placa = entry["placa"] as String?
                                    val reglamento = entry["reglamento"] as String?
                                    val documentoPago = entry["documentoPago"] as String?
                                    val fechaInfraccion = entry["fechaInfraccion"] as String?
                                    val falta = entry["falta"] as String?
                                    val importe = entry["importe"] as Double?
                                    val gastos = entry["gastos"] as Double?
                                    val descuento = entry["descuento"] as Double?
                                    val totalPagar = entry["totalPagar"]  as Double?
                                    val flagCaptura = entry["flagCaptura"] as String?


                                    totalPagar?.let {
                                        amount += it
                                    }

                                    // The numeric fields are set only when present, so the model's
                                    // defaults remain for missing ones, while the string fields
                                    // are set even when null.
                                    val papeleta = SatLimaPapeletaResponse().apply {
                                        this.placa = placa
                                        this.reglamento = reglamento
                                        this.falta = falta
                                        this.documentoPago = documentoPago
                                        this.fechaInfraccion = fechaInfraccion
                                        importe?.let {
                                            this.importe = importe
                                        }
                                        gastos?.let {
                                            this.gastos = gastos
                                        }
                                        descuento?.let {
                                            this.descuento = descuento
                                        }
                                        totalPagar?.let {
                                            this.totalPagar = totalPagar
                                        }
                                        this.flagCaptura = flagCaptura
                                    }

                                    // papeletasList ends with exactly as many entries as
                                    // papeletas, since every element is either converted or
                                    // throws.
                                    papeletasList.add(papeleta)
                                }

                                // The details listener goes on the SAT Lima card only when there is
                                // at least one ticket. With none, the card keeps its no-op listener.
                                if (papeletasList.size > 0) {
                                    // The listener gets its own ArrayList copy of the converted
                                    // tickets.
                                    presenter.binding.layoutCardSatlima.rootView.setOnClickListener(DialogClickListener(presenter, ArrayList(papeletasList), 0))
                                }

                                nameView.text = name
                                // The sum goes through EcarUtil.formatAmount and is prefixed with
                                // "S/ ".
                                amountView.text = "S/ ${EcarUtil.formatAmount(amount)}"
                                countView.text = "${papeletas.size}"
                                // detailsView is hidden on every successful load.
                                detailsView.visibility = View.GONE
                            } else {
                                // A missing payload under state "OK" falls back to the same
                                // message as a non-OK state.
                                contentLayout.visibility = View.GONE
                                emptyLayout.visibility = View.VISIBLE
                                messageView.text = "PROBLEMAS CON EL SERVIDOR"
                            }
                        } else {
                            contentLayout.visibility = View.GONE
                            emptyLayout.visibility = View.VISIBLE
                            messageView.text = "PROBLEMAS CON EL SERVIDOR"
                        }
                    }
                }
            }
        }
        return Unit
    }
}
