/*
 * Fills three plan cards on AboutActivity from a list of plan responses, matching each plan by its
 * code and storing it on the activity. A successful load then chains the next request: it asks the
 * view model for the user's main data and observes it with UserPlanObserver. The current-plan card
 * is therefore filled only after the plan list succeeds. An error logs to Crashlytics, marks the
 * session plan inactive and hides the current-plan card. The activity's shared loading layout
 * tracks the loading state.
 */
package app.about.ui

import android.view.View
import android.widget.TextView
import alert.render.EcarUtil
import androidx.lifecycle.Observer
import com.centinel.ecar.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.PlanResponse
import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity
import session.SessionStore

class PlanListObserver(
    private val activity: AboutActivity,
    private val basicCountText: TextView,
    private val basicAmountText: TextView,
    private val basicValidityText: TextView,
    private val secondCountText: TextView,
    private val secondAmountText: TextView,
    private val secondValidityText: TextView,
    private val thirdCountText: TextView,
    private val thirdAmountText: TextView,
    private val thirdValidityText: TextView
) : (Any?) -> Unit {

    override fun invoke(arg: Any?): Unit {
        // The argument is cast unchecked to a nullable Resource, and a null argument returns
        // without changing any view.
        val resource = arg as Resource<List<PlanResponse>>? ?: return Unit

        when (resource.status) {
            Status.SUCCESS -> {
                activity.layoutLoading.visibility = View.GONE

                // A null list skips the cards but still starts the user data request below. Plans
                // with any other code are ignored, and a repeated code overwrites the earlier
                // plan's fields and activity reference.
                resource.data?.forEach { plan ->
                    when (plan.code) {
                        "CP01" -> {
                            // Each card uses the same three string resources, filled with the
                            // plan's count, the price formatted by EcarUtil, and the validity
                            // converted to text.
                            activity.planBasic = plan
                            basicCountText.text =
                                activity.getString(R.string.text_plan_count, plan.maxquentity.toString())
                            basicAmountText.text =
                                activity.getString(R.string.text_plan_amount, EcarUtil.formatAmount(plan.price))
                            basicValidityText.text =
                                activity.getString(R.string.text_plan_validity, plan.validity.toString())
                        }

                        "CP02" -> {
                            // This plan is stored in selectedPlan, so after a load that field
                            // holds the CP02 plan.
                            activity.selectedPlan = plan
                            secondCountText.text =
                                activity.getString(R.string.text_plan_count, plan.maxquentity.toString())
                            secondAmountText.text =
                                activity.getString(R.string.text_plan_amount, EcarUtil.formatAmount(plan.price))
                            secondValidityText.text =
                                activity.getString(R.string.text_plan_validity, plan.validity.toString())
                        }

                        "CP06" -> {
                            activity.planEconomic = plan
                            thirdCountText.text = activity.getString(
                                R.string.text_plan_count,
                                plan.maxquentity.toString()
                            )
                            thirdAmountText.text = activity.getString(
                                R.string.text_plan_amount,
                                EcarUtil.formatAmount(plan.price)
                            )
                            thirdValidityText.text = activity.getString(
                                R.string.text_plan_validity,
                                plan.validity.toString()
                            )
                        }
                    }
                }

                // The stored session token is sent with the "basic " prefix added in front; both
                // values are read fresh on every success.
                val token: String = "basic " + SessionStore.getToken()
                val idUser = SessionStore.getUserId()

                // The activity is the lifecycle owner, and each success calls getUserMainData
                // again and registers another observer.
                activity.viewEcarV3Model.getUserMainData(token, idUser)
                    .observe(activity, Observer(
                        UserPlanObserver(activity)
                    )
                )
            }

            Status.ERROR -> {
                activity.layoutLoading.visibility = View.GONE
                // The "GetPlanes" log prefix is the same one UserPlanObserver uses for its errors.
                FirebaseCrashlytics.getInstance().log("GetPlanes -> ${resource.message}")

                // No dialog is shown here: the failure is only logged, and the plan is marked
                // inactive with its card hidden.
                SessionStore.setPlanActive(false)
                activity.cvPlanCurrent.visibility = View.GONE
            }

            Status.LOADING -> {
                activity.layoutLoading.visibility = View.VISIBLE
            }
        }
        return Unit
    }
}
