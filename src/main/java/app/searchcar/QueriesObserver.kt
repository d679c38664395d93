/*
 * Turns each emitted Resource of a query-count response into UI changes on the car search screen.
 * The Resource status drives the loading panel and the query label. A successful OK payload may
 * warn about remaining queries and then starts the plate search through
 * SearchCarActivity.goEcarCoroutines, using the token and plan from the response. A non-OK state
 * shows either a payment-plan dialog or the server's message, and an error either logs out on 401
 * or shows a dialog. As a (Any?) -> Unit it can be handed straight to an observer, holding the
 * activity, user id and plate it was built with.
 */
package app.searchcar

import alert.render.EcarUtil
import alert.render.PaymentPlanDialog
import alert.render.UiDialogs
import android.view.View
import com.google.gson.internal.LinkedTreeMap
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity
import app.searchcar.OpenAboutAction as YapeSelectedAction
import app.searchperson.OpenCardPaymentAction as CardSelectedAction

class QueriesObserver(private val activity: SearchCarActivity, private val userId: String, private val searchPlate:String) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // A null value leaves the whole callback with nothing to do.
        val response: Resource<MensajeResponse>? = data as Resource<MensajeResponse>?
        response?.let {
            val binding = activity.binding
            when (it.status) {
                Status.SUCCESS -> {
                    // The panel is hidden before the payload is checked, so it goes away for both
                    // OK and non-OK states, and also when data is null.
                    binding.content.loadingPanel.root.visibility = View.GONE
                    it.data?.let { response ->
                        if (response.state == "OK") {
                            // The untyped payload is a Gson map, and Gson reads JSON numbers in
                            // such maps as Double, which is why the counts and plan are cast to
                            // Double.
                            val data = response.data as LinkedTreeMap<Any, Any>
                            val currentQueries = data["currentqueries"] as Double
                            val maxQueries = data["maxqueries"] as Double
                            val plan = data["plan"] as Double
                            val token = data["token"] as String
                            // Remaining queries: currentqueries 80 with maxqueries 100 gives rest
                            // 20.0, which picks the 20-left dialog below.
                            val rest = maxQueries - currentQueries
                            binding.content.queriesLabel.visibility = View.VISIBLE
                            // toInt drops any fraction, so 80.0 and 100.0 show as "Consultas:
                            // 80/100".
                            binding.content.queriesLabel.text = "Consultas: ${currentQueries.toInt()}/${maxQueries.toInt()}"
                            // A warning appears only when exactly 100, 20 or 3 queries remain; any
                            // other count shows no dialog. The equality test works because the
                            // counts are whole numbers.
                            if (rest == 100.0) {
                                UiDialogs.showInfoDialog(
                                    activity,
                                    "Te quedan 100 consultas de tu plan actual!"
                                )
                            } else if (rest == 20.0) {
                                UiDialogs.showInfoDialog(
                                    activity,
                                    "Te quedan 20 consultas de tu plan actual!"
                                )
                            } else if (rest == 3.0) {
                                UiDialogs.showInfoDialog(
                                    activity,
                                    "Te quedan 3 consultas de tu plan actual!"
                                )
                            }
                            // The search starts after the warning branch, so a warning dialog does
                            // not stop the plate lookup from being launched.
                            val bearer = EcarUtil.bearerToken(token)
                            SearchCarActivity.goEcarCoroutines(
                                activity,
                                bearer,
                                userId,
                                plan,
                                searchPlate
                            )
                        } else {
                            // On a non-OK state the label is cleared and hidden so a stale count
                            // is not left on screen.
                            binding.content.queriesLabel.visibility = View.GONE
                            binding.content.queriesLabel.text = ""
                            response.message?.let {
                                // The check is case-sensitive: only messages containing the
                                // lowercase word "plan" open the payment dialog, with the card and
                                // about actions attached. A null message falls through to the
                                // generic server dialog.
                                if (it.contains(
                                        "plan"
                                    )
                                ) {
                                    PaymentPlanDialog(
                                        activity,
                                        it,
                                        CardSelectedAction(activity),
                                        YapeSelectedAction(activity)
                                    ).show()
                                } else {
                                    UiDialogs.showInfoDialog(activity, it)
                                }
                            } ?: UiDialogs.showInfoDialog(activity, "Problemas con el servidor!")
                        }
                    }
                }
                Status.ERROR -> {
                    binding.content.queriesLabel.visibility = View.GONE
                    binding.content.queriesLabel.text = ""
                    binding.content.loadingPanel.root.visibility = View.GONE
                    // The 401 check runs on the translated text, so logout happens only if
                    // translateError keeps "401" in its output.
                    val message = UiDialogs.translateError(it.message)
                    if (message.contains("401")) {
                        activity.logout()
                    } else {
                        UiDialogs.showInfoDialog(activity, message)
                    }
                }
                // Loading only shows the panel and leaves the query label as it was.
                Status.LOADING ->
                    binding.content.loadingPanel.root.visibility = View.VISIBLE
            }
        }
    }
}
