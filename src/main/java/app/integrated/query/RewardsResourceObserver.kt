/*
 * Drives the vehicle screen from the states of the rewards quota request: an overlay while
 * loading, a logout or dialog on error, and on success a query counter plus at most one threshold
 * warning. When the server state is OK, it takes a token from the response, clears the rewards
 * card and starts four lookups for the same DNI. Each lookup has its own handler, observed against
 * the fragment's view lifecycle. Any other server state shows a payment plan dialog or a plain
 * message. The fragment, user id and DNI are fixed at construction, so every lookup it starts uses
 * the same user and person.
 */
package app.integrated.query

import alert.render.EcarUtil
import alert.render.PaymentPlanDialog
import alert.render.UiDialogs
import android.view.View
import androidx.lifecycle.Observer
import com.centinel.ecar.R
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse

class RewardsResourceObserver(
    private val fragment: VehicleFragment,
    private val idUser: String,
    private val dni: String
) : (Resource<*>?) -> Unit {

    override fun invoke(resource: Resource<*>?) {
        val res = resource ?: return
        when (res.status) {
            Status.ERROR -> {
                // The counter is cleared as well as hidden, so no old quota stays on screen after
                // a failure.
                fragment.parentActivity.findViewById<View>(R.id.layout_loading)?.visibility = View.GONE
                fragment.binding.consultasText.visibility = View.GONE
                fragment.binding.consultasText.text = ""
                val errorMensaje = UiDialogs.translateError(res.message)
                // This is a substring match on the translated text, not on a status code field. A
                // match logs the user out instead of showing the message.
                if (errorMensaje.contains("401")) {
                    fragment.parentActivity.logout()
                } else {
                    UiDialogs.showInfoDialog(fragment.parentActivity, errorMensaje)
                }
            }
            Status.LOADING -> {
                fragment.parentActivity.findViewById<View>(R.id.layout_loading)?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                fragment.parentActivity.findViewById<View>(R.id.layout_loading)?.visibility = View.GONE
                // The overlay is already hidden at this point, so a null payload ends handling
                // with the counter left as it was.
                val mensaje = res.data as MensajeResponse? ?: return
                if (mensaje.state == "OK") {
                    // Gson's untyped map holds JSON numbers as Double. The three keys below must
                    // be present with these types, or the casts throw.
                    val data = mensaje.data as LinkedTreeMap<*, *>
                    val currentQueries = data["currentqueries"] as Double
                    val maxQueries = data["maxqueries"] as Double
                    val token = data["token"] as String
                    // Example: maxqueries 500 and currentqueries 400 give remaining 100.0. The
                    // counter then reads Consultas: 400/500 and the 100 warning opens. At 401
                    // used, remaining is 99.0 and no dialog appears.
                    val remaining = maxQueries - currentQueries
                    val b = fragment.binding

                    b.consultasText.visibility = View.VISIBLE
                    b.consultasText.text = "Consultas: ${currentQueries.toInt()}/${maxQueries.toInt()}"

                    // Notify the user when the remaining queries hit one of these thresholds
                    when {
                        // Only exact matches fire, so a count that passes a threshold between two
                        // searches never shows that warning.
                        remaining == 100.0 -> {
                            UiDialogs.showInfoDialog(fragment.parentActivity, "Te quedan 100 consultas de tu plan actual!")
                        }
                        remaining == 20.0 -> {
                            UiDialogs.showInfoDialog(fragment.parentActivity, "Te quedan 20 consultas de tu plan actual!")
                        }
                        remaining == 3.0 -> {
                            UiDialogs.showInfoDialog(fragment.parentActivity, "Te quedan 3 consultas de tu plan actual!")
                        }
                    }
                    // The four lookups below use the token from this response, not one held by the
                    // fragment.
                    val bearerToken = EcarUtil.bearerToken(token)

                    // Reset the rewards card (layoutCardRewards)
                    val cardRewards = b.layoutCardRewards
                    // The card is cleared before the lookups start, so values from an earlier
                    // search are not left visible.
                    cardRewards.nameText.text = ""
                    cardRewards.amountText.text = ""
                    cardRewards.crimeText.text = ""
                    cardRewards.imageView.setImageResource(R.drawable.icon_person)
                    cardRewards.cardFound.visibility = View.GONE
                    cardRewards.cardNotFound.visibility = View.GONE

                    // Launch DNI lookup
                    val dniLiveData = fragment.viewEcarV3Model.ecarV3PersonDni(bearerToken, idUser, dni)
                    // Only the DNI handler also receives the bearer token.
                    val dniHandler: (Resource<*>?) -> Unit = DniResultHandler(fragment, bearerToken)
                    // Each lookup gets a new LiveData observed with the fragment's view as owner,
                    // so its observers end when the view is destroyed.
                    dniLiveData.observe(fragment.viewLifecycleOwner, Observer(dniHandler))

                    // Launch MTC lookup
                    val mtcLiveData = fragment.viewEcarV3Model.ecarV3PersonMtc(bearerToken, idUser, dni)
                    val mtcHandler: (Resource<*>?) -> Unit = LicenciaResultHandler(fragment)
                    mtcLiveData.observe(fragment.viewLifecycleOwner, Observer(mtcHandler))

                    // REDAM lookup
                    val layoutRedam = b.layoutCardRedam
                    val resultLayout = layoutRedam.resultLayout
                    val notFoundLayout = layoutRedam.notFoundLayout
                    val redamLiveData = fragment.viewEcarV3Model.ecarV3PersonRedam(bearerToken, idUser, dni)
                    val redamHandler: (Resource<*>?) -> Unit = RedamResultObserver(
                        layoutRedam, notFoundLayout, resultLayout, dni, fragment
                    )
                    redamLiveData.observe(fragment.viewLifecycleOwner, Observer(redamHandler))

                    // SAT Lima lookup
                    val layoutSatlima = b.layoutCardSatlima
                    // A new listener is set on every successful search and replaces any earlier
                    // one.
                    layoutSatlima.rootView.setOnClickListener(ClickHandler())
                    val papeletasLiveData = fragment.viewEcarV3Model.ecarV3PersonSatLima(bearerToken, idUser, dni)
                    val papeletasHandler: (Resource<*>?) -> Unit = PapeletasResultObserver(
                        layoutSatlima.progressBar,
                        layoutSatlima.notFoundLayout,
                        layoutSatlima.resultLayout,
                        fragment,
                        layoutSatlima.plateText,
                        dni,
                        layoutSatlima.oweText,
                        layoutSatlima.countText,
                        layoutSatlima.captureText,
                        layoutSatlima.msgText
                    )
                    papeletasLiveData.observe(fragment.viewLifecycleOwner, Observer(papeletasHandler))

                } else {
                    // A non-OK state hides and clears the counter, as the ERROR branch does.
                    fragment.binding.consultasText.visibility = View.GONE
                    fragment.binding.consultasText.text = ""
                    val errMsg = mensaje.message
                    if (errMsg != null) {
                        // A case-sensitive match on plan opens the payment plan dialog with two
                        // extra actions built from the fragment. Other messages go to a plain
                        // dialog.
                        if (errMsg.contains("plan")) {
                            PaymentPlanDialog(
                                fragment.parentActivity,
                                errMsg,
                                YoutubeOpener(fragment),
                                AboutOpener(fragment)
                            ).show()
                        } else {
                            UiDialogs.showInfoDialog(fragment.parentActivity, errMsg)
                        }
                    } else {
                        // When the server sends no message, a fixed generic text is shown instead.
                        UiDialogs.showInfoDialog(fragment.parentActivity, "Problemas con el servidor!")
                    }
                }
            }
            else -> {}
        }
    }
}
