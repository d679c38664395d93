package pe.quavenia.ecar.ui.presentation.activity.about

import alert.render.EcarUtil
import alert.render.UiDialogs
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.about.ui.AboutRestartObserver
import app.about.ui.AboutV3ViewModel
import app.about.ui.ComplaintClickListener
import app.about.ui.NavigationClickListener
import app.about.ui.PaymentConfirmListener
import app.about.ui.PlanClickListener
import app.about.ui.PlanListObserver
import app.about.ui.RestartOrSutranListener
import app.about.ui.SearchClickListener
import app.about.ui.SwitchClickListener
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import com.google.gson.Gson
import factory.EcarV3ViewModelFactory
import kotlin.jvm.internal.Ref
import lib.visanet.com.pe.visanetlib.VisaNet
import lib.visanet.com.pe.visanetlib.data.custom.Channel
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.db.test.UserMainResponse
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import pe.quavenia.ecar.ui.data.rest.response.PlanResponse
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.sources.local.models.niubiz.ErrorResponse
import pe.quavenia.ecar.ui.data.sources.local.models.niubiz.SuccessResponse
import session.SessionStore

/**
 * Plans screen: the user's current plan, the plans on sale (basic, control and economic) and their
 * purchase. A purchase asks the backend for the payment configuration of an order, pays it in the
 * VisaNet (Niubiz) screens, and then has the backend check the order; only a confirmed order
 * gives the plan, and the screen reloads to show it.
 */
class AboutActivity : BaseActivity() {

    // Read as fields by the Java click listeners (null until loaded).
    lateinit var userPlan: UserMainResponse
    lateinit var planBasic: PlanResponse
    lateinit var selectedPlan: PlanResponse
    lateinit var planEconomic: PlanResponse

    lateinit var viewEcarV3Model: AboutV3ViewModel
    lateinit var layoutLoading: LinearLayout
    lateinit var cvPlanCurrent: CardView
    lateinit var tvPlanName: TextView
    lateinit var tvPlanCurrent: TextView
    lateinit var tvPlanDatevalid: TextView
    lateinit var pbPlanCurrent: ProgressBar

    /** Order being paid: its purchase number comes with the payment configuration. */
    private var purchaseNumber: String? = null

    /**
     * Binds the current-plan card, hands the buttons to the shared listeners (each gets this
     * activity to call back into), then loads the plans on sale.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        logScreen("AboutActivity")

        layoutLoading = requireViewById<LinearLayout>(R.id.layout_loading)
        cvPlanCurrent = requireViewById<CardView>(R.id.cv_plan_current)
        tvPlanName = requireViewById<TextView>(R.id.tv_plan_name)
        tvPlanCurrent = requireViewById<TextView>(R.id.tv_plan_current)
        tvPlanDatevalid = requireViewById<TextView>(R.id.tv_plan_datevalid)
        pbPlanCurrent = requireViewById<ProgressBar>(R.id.pb_plan_current)

        requireViewById<View>(R.id.iv_back).setOnClickListener(SwitchClickListener(this, 0))
        requireViewById<View>(R.id.iv_share)
            .setOnClickListener(ComplaintClickListener(0, this, requireViewById<View>(R.id.layout_about_content)))
        requireViewById<View>(R.id.tv_terms).setOnClickListener(NavigationClickListener(0, this))
        requireViewById<View>(R.id.btn_buy_basic).setOnClickListener(SearchClickListener(this, 0))
        requireViewById<View>(R.id.btn_buy_economic).setOnClickListener(PlanClickListener(0, this))

        val factory = EcarV3ViewModelFactory(ApiEcarV3Helper(RetrofitBuilder.apiEcarV3Service))
        viewEcarV3Model = ViewModelProvider(this, factory).get(AboutV3ViewModel::class.java)

        // Every call on this screen sends the session token behind the "basic " prefix.
        viewEcarV3Model.getPlan("basic " + SessionStore.getToken()).observe(this, Observer(
            PlanListObserver(
                this,
                requireViewById<TextView>(R.id.tv_plan_basic_count), requireViewById<TextView>(R.id.tv_plan_basic_amount),
                requireViewById<TextView>(R.id.tv_plan_basic_validity),
                requireViewById<TextView>(R.id.tv_plan_control_count), requireViewById<TextView>(R.id.tv_plan_control_amount),
                requireViewById<TextView>(R.id.tv_plan_control_validity),
                requireViewById<TextView>(R.id.tv_plan_economic_count), requireViewById<TextView>(R.id.tv_plan_economic_amount),
                requireViewById<TextView>(R.id.tv_plan_economic_validity)
            )
        ))
    }

    /** Payment dialog of a plan: card or Yape, and the terms, which must be accepted to pay. */
    fun showPaymentDialog(context: AboutActivity, plan: PlanResponse) {
        val view = layoutInflater.inflate(R.layout.dialog_payment_method, null)
        view.requireViewById<TextView>(R.id.tv_payment_plan).text =
            "${plan.name.orEmpty()} ${getString(R.string.text_plan_amount, EcarUtil.formatAmount(plan.price))}"
        // A holder, so PaymentConfirmListener reads the choice made when Pay is pressed rather
        // than the one at creation.
        val checkedRadioButtonId = Ref.IntRef()
        val radioGroup = view.requireViewById<RadioGroup>(R.id.rg_payment)
        radioGroup.setOnCheckedChangeListener { _, checkedId -> checkedRadioButtonId.element = checkedId }
        // Card is preselected. check() fires the listener set just above, so the holder starts at
        // rb_card instead of 0; keep this order.
        radioGroup.check(R.id.rb_card)
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.app_name)
            .setIcon(R.drawable.logo_ecar_nuevo)
            .setView(view)
            .create()
        // The listener is on the layout's own button, not a dialog button, so the dialog doesn't
        // close on every click; PaymentConfirmListener gets the dialog, the terms box and
        // tv_error.
        view.requireViewById<View>(R.id.btn_pay).setOnClickListener(
            PaymentConfirmListener(
                checkedRadioButtonId, view.requireViewById<CheckBox>(R.id.cb_terms), dialog, this, plan,
                view.requireViewById<TextView>(R.id.tv_error), context
            )
        )
        // Shown only after the pay button is wired, so no click can arrive before its listener is
        // set.
        dialog.show()
    }

    /** The user still has enough queries left: the plan (1 basic, 6 economic) can't be bought yet. */
    fun showPlanLimitMessage(planId: Int) {
        // Any id other than 6 is named as the basic plan.
        val name = getString(if (planId == 6) R.string.plan_economic else R.string.plan_basic)
        UiDialogs.showInfoDialog(this, getString(R.string.plan_limit_message, name))
    }

    /** Opens an order for [plan] in the backend and pays it in the VisaNet screens (card, or Yape). */
    fun authorizePlan(plan: PlanResponse, isYape: Boolean) {
        // The plan id is sent as text; PAYMENT_ENV fills the environment segment of the path.
        viewEcarV3Model.paymentConfig("basic " + SessionStore.getToken(), SessionStore.getUserId(), plan.id.toString(), PAYMENT_ENV)
            .observe(this, Observer { onPaymentConfig(it, plan, isYape) })
    }

    private fun onPaymentConfig(resource: Resource<Any>, plan: PlanResponse, isYape: Boolean) {
        when (resource.status) {
            Status.LOADING -> layoutLoading.visibility = View.VISIBLE
            Status.ERROR -> {
                layoutLoading.visibility = View.GONE
                // A 401 is recognised only by that code appearing in the error text; it goes to
                // handleUnauthorized, not to a dialog.
                if (resource.message.orEmpty().contains("401")) handleUnauthorized()
                else UiDialogs.showInfoDialog(this, UiDialogs.translateError(resource.message))
            }
            Status.SUCCESS -> {
                layoutLoading.visibility = View.GONE
                // The configuration arrives untyped in MensajeResponse.data. Anything but a map
                // counts as refused and shows the server's message, or the payment error with an
                // empty reason.
                val answer = resource.data as MensajeResponse?
                val config = answer?.data as? Map<*, *>
                if (config == null) {
                    UiDialogs.showInfoDialog(this, answer?.message ?: getString(R.string.payment_error, ""))
                    return
                }
                // Kept for onActivityResult, which falls back to it when the success JSON carries
                // no order.
                purchaseNumber = config["purchaseNumber"]?.toString()
                val data = HashMap<String, Any?>()
                data[VisaNet.VISANET_CHANNEL] = Channel.MOBILE
                data[VisaNet.VISANET_COUNTABLE] = true
                data[VisaNet.VISANET_MERCHANT] = config["merchantId"]
                data[VisaNet.VISANET_PURCHASE_NUMBER] = purchaseNumber
                // The amount charged is the plan's price, not a value from the configuration.
                data[VisaNet.VISANET_AMOUNT] = plan.price
                data[VisaNet.VISANET_SECURITY_TOKEN] = config["sessionToken"]
                data[VisaNet.VISANET_USER_TOKEN] = SessionStore.getUserId()
                data[VisaNet.VISANET_REGISTER_EMAIL] = config["email"]
                data[VisaNet.VISANET_SHOW_AMOUNT] = true
                data[VisaNet.VISANET_SHOW_YAPE] = isYape
                // The gateway's address, when the backend names one (else the library's default).
                config["endpoint"]?.let { data[VisaNet.VISANET_ENDPOINT_URL] = it }
                // Opens the VisaNet screens; their result returns to onActivityResult under
                // VisaNet.VISANET_AUTHORIZATION.
                VisaNet.authorization(this, data)
            }
        }
    }

    /**
     * Result of the VisaNet screen: on "keySuccess" the backend checks the order (a confirmed one
     * reloads this screen with the new plan); on "keyError" the gateway's message is shown and
     * nothing is bought.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of any other request are left to super.
        if (requestCode != VisaNet.VISANET_AUTHORIZATION) return
        val success = data?.getStringExtra("keySuccess")
        // Success needs both RESULT_OK and a keySuccess payload; anything else, a cancel included,
        // takes the error branch.
        if (resultCode == RESULT_OK && success != null) {
            // Malformed JSON gives null instead of throwing, so the purchase number saved from the
            // configuration is used.
            val order = runCatching { Gson().fromJson(success, SuccessResponse::class.java) }.getOrNull()?.order
            // With no purchase number at all there is no order to check, and the result is
            // ignored.
            val number = order?.purchaseNumber ?: purchaseNumber ?: return
            viewEcarV3Model.checkOrderStatus("basic " + SessionStore.getToken(), SessionStore.getUserId(), number, PAYMENT_ENV)
                .observe(this, Observer(AboutRestartObserver(layoutLoading, this)))
        } else {
            // The library sends its error as JSON (ErrorResponse) or as plain text.
            val error = data?.getStringExtra("keyError")
            // If keyError isn't JSON or has no errorMessage, the raw text is shown; a missing
            // extra shows an empty reason.
            val message = runCatching { Gson().fromJson(error, ErrorResponse::class.java)?.errorMessage }.getOrNull() ?: error
            showPaymentError(message.orEmpty())
        }
    }

    /** Payment refused or abandoned: tells why; its button reloads the screen. */
    private fun showPaymentError(message: String) {
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.app_name)
            .setIcon(R.drawable.logo_ecar_nuevo)
            .setMessage(getString(R.string.payment_error, message))
            .setPositiveButton("OK", null)
            .show()
        // Set after show(): getButton returns null before the dialog is shown, and the default
        // handler would only dismiss it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(RestartOrSutranListener(0, dialog, this))
    }

    /** Shares the plans screen as an image. */
    fun shareLayoutAsImage(view: View?) {
        // A null view shares nothing.
        val uri = EcarUtil.saveBitmapToUri(this, EcarUtil.viewToBitmap(view ?: return), 100)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, "Planes de ECar")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "ECAR : Compartir"))
    }

    companion object {
        /** Environment segment of the payment paths. */
        const val PAYMENT_ENV = "prod"
    }
}
