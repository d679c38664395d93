/*
 * Shows the user's current plan on AboutActivity from the main-data response. It decides whether a
 * plan is active, records that in SessionStore, and fills the plan name, usage bar, usage text and
 * expiry date. On an error it hides the card, then either passes a 401 to the activity's
 * unauthorized handler or shows a translated error dialog. PlanListObserver attaches it after the
 * plan list loads, and it shares the same loading layout.
 */
package app.about.ui

import android.view.View
import java.text.ParseException
import java.text.SimpleDateFormat
import alert.render.UiDialogs
import com.centinel.ecar.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity
import session.SessionStore
import timber.log.Timber

class UserPlanObserver(
    private val activity: AboutActivity
) : (Any?) -> Unit {

    override fun invoke(arg: Any?): Unit {
        // The argument is cast unchecked to a nullable Resource, and a null argument returns
        // without changing any view.
        val resource = arg as Resource<UserMainResponse>?
            ?: return Unit

        when (resource.status) {

            Status.SUCCESS -> {
                // A success with null data returns before the loading layout is hidden, so the
                // layout stays visible.
                val data = resource.data ?: return Unit

                activity.layoutLoading.visibility = View.GONE

                // A missing plan and a plan with state 0 are handled the same way: inactive in the
                // session and the card hidden.
                if (data.plan == null) {
                    SessionStore.setPlanActive(false)
                    activity.cvPlanCurrent.visibility = View.GONE
                } else {
                    if (data.plan.state == 0) {
                        SessionStore.setPlanActive(false)
                        activity.cvPlanCurrent.visibility = View.GONE
                    } else {
                        SessionStore.setPlanActive(true)
                        activity.cvPlanCurrent.visibility = View.VISIBLE
                        // userPlan is set first because the fields below read the plan through
                        // activity.userPlan rather than through data.
                        activity.userPlan = data

                        // For plan id 5 the expiry view becomes invisible, which keeps its space
                        // in the layout, while its text is still set below.
                        if (data.plan.plansIdPlans == 5) {
                            activity.tvPlanDatevalid.visibility = View.INVISIBLE
                        }

                        // Plan id to display name
                        activity.tvPlanName.text = activity.getString(
                            R.string.plan_current_available,
                            when (activity.userPlan.plan.plansIdPlans) {
                                // Ids not listed here get a single space as the name.
                                5 -> "Bono"
                                1 -> "Básico"
                                6 -> "Económico"
                                2 -> "Control"
                                3 -> "Mega"
                                else -> " "
                            }
                        )

                        // max is set before progress so the progress is checked against the new
                        // limit; with max 10 and current 3, the bar shows 30% and the text reads
                        // "3/10".
                        activity.pbPlanCurrent.max = activity.userPlan.plan.maxqueries
                        activity.pbPlanCurrent.progress = activity.userPlan.plan.currentqueries

                        activity.tvPlanCurrent.text =
                            "${activity.userPlan.plan.currentqueries}/${activity.userPlan.plan.maxqueries}"

                        // The input is read as year-month-dayThour:minute:second with no zone and
                        // written back out as day/month/year.
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        val outputFormat = SimpleDateFormat("dd/MM/yyyy")
                        val validDate = try {
                            // Text that cannot be parsed is logged through Timber and replaced by
                            // a fixed placeholder rather than stopping the display.
                            outputFormat.format(inputFormat.parse(activity.userPlan.plan.datevalid))
                        } catch (e: ParseException) {
                            val logger = Timber.Forest
                            logger.tag("EcarUtil")
                            logger.e(e, "formatDate: ")
                            "Error de fecha"
                        }

                        activity.tvPlanDatevalid.text =
                            activity.getString(
                                R.string.plan_current_date_valid,
                                validDate
                            )
                    }
                }
            }

            Status.ERROR -> {
                activity.layoutLoading.visibility = View.GONE
                FirebaseCrashlytics.getInstance().log("GetPlanes -> ${resource.message}")

                SessionStore.setPlanActive(false)
                activity.cvPlanCurrent.visibility = View.GONE

                // The translation is computed before the 401 check, even when no dialog follows.
                val newMessage = UiDialogs.translateError(resource.message)

                // A null message shows no dialog at all. A message containing "401" anywhere goes
                // to handleUnauthorized and returns without a dialog.
                resource.message?.let { message ->
                    if (message.contains("401")) {
                        activity.handleUnauthorized()
                        return Unit
                    }
                    UiDialogs.showInfoDialog(activity, newMessage)
                }
            }

            Status.LOADING -> {
                activity.layoutLoading.visibility = View.VISIBLE
            }
        }

        return Unit
    }
}
