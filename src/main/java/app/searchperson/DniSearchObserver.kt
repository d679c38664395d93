/*
 * Handles each update of a DNI lookup request and drives the search screen from it. LOADING shows
 * the loading view. ERROR hides it, then either logs out or shows the translated error. On SUCCESS
 * with state "OK", it reads the used-query count, the query limit and the token from the untyped
 * payload map, then updates the counter label and may warn about remaining queries. It then clears
 * the rewards card and starts three follow-up requests that share the bearer token, user id and
 * DNI, each with its own observer. Any other state hides the counter and shows the server message,
 * sending plan-related messages to a payment plan dialog.
 */
package app.searchperson

import android.view.View
import androidx.lifecycle.Observer
import app.integrated.query.ecarV3PersonDni
import app.integrated.query.ecarV3PersonMtc
import com.centinel.ecar.R
import com.google.gson.internal.LinkedTreeMap
import alert.render.EcarUtil
import alert.render.PaymentPlanDialog
import alert.render.UiDialogs
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.presentation.activity.searchPerson.SearchPersonActivity

// DNI search result observer (with query plan logic)
class DniSearchObserver(
        private val activity: SearchPersonActivity,
        private val idUser: String,
        private val dni: String,
) : (Resource<MensajeResponse>?) -> Unit {
    /**
     * A null resource is ignored entirely; SUCCESS and ERROR both hide the loading view before
     * doing their own work.
     */
    override fun invoke(dniRespuesta: Resource<MensajeResponse>?) {
        dniRespuesta?.let {
            when (dniRespuesta.status) {
                Status.SUCCESS -> {
                    activity.binding.include.loadingLayout.loadingView.visibility = View.GONE
                    val tempData = dniRespuesta.data
                    // A SUCCESS whose data is null does nothing beyond hiding the loading view.
                    tempData?.let {
                        // Only the exact, case-sensitive state "OK" is treated as success; any
                        // other value goes to the message branch below.
                        if (tempData.state == "OK") {
                            // queries used, query limit and token
                            val queries =
                                    (tempData.data as LinkedTreeMap<*, *>)["currentqueries"] as
                                            Double
                            // The payload is read as an untyped map, so these casts expect the
                            // counters as Double (the type Gson uses for untyped JSON numbers) and
                            // the token as a String; any other shape makes a cast throw.
                            val max =
                                    (tempData.data as LinkedTreeMap<*, *>)["maxqueries"] as
                                            Double
                            val token =
                                    (tempData.data as LinkedTreeMap<*, *>)["token"] as String

                            // Remaining queries: for example, a max of 500 and a current count of
                            // 480 give 20.0, which triggers the 20-left dialog below.
                            val consultas = max - queries
                            activity.binding.include.consultasText.visibility = View.VISIBLE
                            // Both values are truncated with toInt for display, so 480.0 and 500.0
                            // show as "Consultas: 480/500".
                            activity.binding.include.consultasText.text =
                                    "Consultas: ${queries.toInt()}/${max.toInt()}"

                            // Exact Double equality: a dialog appears only when the remaining
                            // count is exactly 100, 20 or 3, so 19 or 21 remaining shows nothing
                            // and falls through silently.
                            when (consultas) {
                                100.0 -> {
                                    UiDialogs.showInfoDialog(
                                            activity,
                                            "Te quedan 100 consultas de tu plan actual!"
                                    )
                                }
                                20.0 -> {
                                    UiDialogs.showInfoDialog(
                                            activity,
                                            "Te quedan 20 consultas de tu plan actual!"
                                    )
                                }
                                3.0 -> {
                                    UiDialogs.showInfoDialog(
                                            activity,
                                            "Te quedan 3 consultas de tu plan actual!"
                                    )
                                }
                            }

                            // This one bearer token, together with the user id and DNI, is passed
                            // to all three follow-up requests below.
                            val tokenToSend = EcarUtil.bearerToken(token)
                            val idUserToSend = idUser
                            // *** RECOMPENSAS ***
                            val dniGet = dni
                            // Resets the rewards card to blank text and the default person icon,
                            // with both result cards hidden, so a previous person's data is not
                            // left on screen during this search.
                            activity.binding.include.layoutCardRewards.nameText.setText("")
                            activity.binding.include.layoutCardRewards.amountText.setText("")
                            activity.binding.include.layoutCardRewards.crimeText.setText("")
                            activity.binding.include.layoutCardRewards.imageView.setImageResource(
                                    R.drawable.icon_person
                            )
                            activity.binding.include.layoutCardRewards.cardFound.visibility = View.GONE
                            activity.binding.include.layoutCardRewards.cardNotFound.visibility =
                                    View.GONE
                            // Each follow-up request is observed with the activity as lifecycle
                            // owner and handled by its own observer.
                            activity.viewEcarV3Model.ecarV3PersonDni(
                                            tokenToSend,
                                            idUserToSend,
                                            dniGet
                                    )
                                    .observe(activity, Observer(SearchDniObserver(activity)))

                            activity.viewEcarV3Model.ecarV3PersonMtc(
                                            tokenToSend,
                                            idUserToSend,
                                            dniGet
                                    )
                                    .observe(activity, Observer(SearchLicenseObserver(activity)))
                            // REDAM
                            val cardRedam = activity.binding.include.layoutCardRedam
                            val resultLayout = cardRedam.resultLayout
                            val notFoundLayout = cardRedam.notFoundLayout
                            // The REDAM observer receives the card binding, its result and
                            // not-found layouts, the DNI and the activity.
                            activity.viewEcarV3Model.ecarV3PersonRedamSource(
                                            tokenToSend,
                                            idUserToSend,
                                            dniGet,
                                    )
                                    .observe(
                                            activity,
                                            Observer(SearchRedamObserver(
                                                    cardRedam,
                                                    notFoundLayout,
                                                    resultLayout,
                                                    dniGet,
                                                    activity
                                            ))
                                    )
                        } else {
                            // On a non-OK state the counter label is hidden and cleared, so a
                            // count from an earlier search is not left visible.
                            activity.binding.include.consultasText.visibility = View.GONE
                            activity.binding.include.consultasText.text = ""
                            // When the response carries no message, the elvis fallback shows a
                            // generic server-problem dialog instead.
                            tempData.message?.let {
                                // Case-sensitive match: a message containing "plan" opens the
                                // payment plan dialog with actions that open card payment and the
                                // about screen; any other message shows as a plain info dialog.
                                if (it.contains("plan", false)) {
                                    PaymentPlanDialog(
                                                    activity,
                                                    it,
                                                    OpenCardPaymentAction(activity),
                                                    OpenAboutAction(activity)
                                            )
                                            .show()
                                } else {
                                    UiDialogs.showInfoDialog(activity, it)
                                }
                            }

                            ?: UiDialogs.showInfoDialog(activity, "Problemas con el servidor!")
                        }
                    }
                }
                Status.ERROR -> {
                    activity.binding.include.loadingLayout.loadingView.visibility = View.GONE
                    // Any translated error text containing "401" logs the user out instead of
                    // showing a dialog.
                    val error = UiDialogs.translateError(dniRespuesta.message)
                    if (error.contains("401", false)) {
                        activity.logout()
                    } else {
                        UiDialogs.showInfoDialog(activity, error)
                    }
                }
                Status.LOADING -> {
                    activity.binding.include.loadingLayout.loadingView.visibility = View.VISIBLE
                }
            }
        }
    }
}
