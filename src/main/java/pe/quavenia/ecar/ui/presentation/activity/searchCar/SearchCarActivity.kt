/*
 * Builds the vehicle query screen and sends one plate to many remote lookups, each shown in its
 * own result card. onCreate inflates the binding, sets up the drawer, shows or hides each card
 * from the environment flags, and creates both view models. If the intent carries a non-empty
 * "plate" extra, onCreate fills the plate field and triggers the search button. The static
 * goEcarCoroutines method starts one LiveData request per enabled source and binds each to an
 * observer that fills that card's views, using the same flags that set card visibility. onStart
 * asks for a notification and shows a dialog only for an id newer than the stored one.
 */
package pe.quavenia.ecar.ui.presentation.activity.searchCar

import app.complaint.ActionClickListener
import app.vehicle.query.SutranClickListener as AlertClickListener
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.clicks.BaseActivity
import app.ui.clicks.NavigationClickListener
import app.ui.clicks.ToggleClickListener
import com.centinel.ecar.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import app.binding.SecondaryToolbarBinding
import dialog.NotificationDialog
import factory.EcarV3ViewModelFactory
import factory.PersonRepositoryFactory
import app.about.ui.PlanClickListener
import app.about.ui.SearchClickListener
import app.about.ui.SwitchClickListener
import logging.AppLogger
import navigation.NavFootInflater
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.ApiHelper
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import app.searchcar.CallaoSatObserver
import app.searchcar.EmptyClickListener
import app.searchcar.CertificateInfoObserver
import app.searchcar.ComplaintAlertsObserver
import app.searchcar.InsuranceResultObserver
import app.searchcar.MercanciaListObserver
import app.searchcar.TokenCompleteListener
import app.searchcar.FcmTokenUpdater
import app.searchcar.HorizonteCarBinder
import app.searchcar.SearchCarV2ResultObserver
import app.searchcar.SearchCarV3ResultObserver
import app.searchcar.LimaSatObserver
import app.searchcar.SearchCarV3ViewModel
import app.searchcar.SearchCarViewModelHolder
import app.searchcar.SearchResultsObserver
import app.searchcar.VehicleInfoObserver
import app.searchcar.TintInfoObserver
import share.ShareClickListener
import alert.render.EcarUtil
import pe.quavenia.ecar.ui.data.rest.response.NotificationResponse
import pe.quavenia.ecar.ui.presentation.activity.settings.SettingsActivity

class SearchCarActivity : BaseActivity() {

    private var mHandler: Handler = Handler()

    /**
     * Assigned first in onCreate and read by init and goEcarCoroutines; reading it before onCreate
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SecondaryToolbarBinding
    /**
     * Used only for the nhorizonte lookup, which receives the hyphenated plate; every other lookup
     * goes through viewEcarV3Model.
     */
    lateinit var viewModel: SearchCarViewModelHolder
    /**
     * Assigned in onCreate before the intent's plate can trigger a search, so a handler that reads
     * it at that point finds it set.
     */
    lateinit var viewEcarV3Model: SearchCarV3ViewModel

    companion object {
        /** Neutral value the merged click listeners read on entry. */
        const val ZERO_VALUE = 0

        /**
         * Static so it can be called without a companion reference, but it needs an activity whose
         * onCreate has already set binding and both view models. Each request is observed with the
         * activity as lifecycle owner, so results reach the cards only while the activity is
         * started and the observers go away when it is destroyed.
         */
        @JvmStatic
        fun goEcarCoroutines(activity: SearchCarActivity, user: String, token: String, typeDoc: Double, plate: String) {
            AppLogger.debug("goEcarCoroutines $user - $token - $typeDoc - $plate")
            val certificateBinding = activity.binding.content.layoutRevtec
            val tintInfoBinding = activity.binding.content.layoutSoat
            val sunarpBinding = activity.binding.content.layoutSunarp

            // The citv and soat requests have no flag check and run for every search.
            activity.viewEcarV3Model.citv(user, token, plate).observe(activity,
                Observer(CertificateInfoObserver(
                    certificateBinding.progBarCitv, certificateBinding.layoutRevtecResult, certificateBinding.layoutRevtecNotFound,
                    certificateBinding.tvRevtecPlate, certificateBinding.tvRevtecCertificate, certificateBinding.tvRevtecValidity,
                    certificateBinding.tvRevtecResult, certificateBinding.tvRevtecState, certificateBinding.tvRevtecMsg
                ) as (Any?) -> Unit)
            )

            activity.viewEcarV3Model.soat(user, token, plate).observe(activity,
                Observer(InsuranceResultObserver(
                    tintInfoBinding.progressBar, tintInfoBinding.resultLayout, tintInfoBinding.notFoundLayout,
                    tintInfoBinding.nameCompanyText, tintInfoBinding.validityAnnualText, tintInfoBinding.usoText,
                    tintInfoBinding.typeText, tintInfoBinding.msgText
                ))
            )

            // A typeDoc of 3.0 opens the sunarp card and starts its query even when the three
            // sunarp flags fail. With validation disabled, onCreate hides the card, but a search
            // with typeDoc 3.0 shows it again here.
            when {
                (activity.environment.isSunarpEnabled() && activity.environment.isSunarpFeatureEnabled() && activity.environment.isSunarpValidationEnabled()) || typeDoc == 3.0 -> {
                    sunarpBinding.cardView.visibility = View.VISIBLE
                    // Both fab texts are hidden before the request starts; the observer receives
                    // these same views along with the result fields.
                    sunarpBinding.anhoFabText.visibility = View.GONE
                    sunarpBinding.anhoFabTooltipText.visibility = View.GONE
                    activity.viewEcarV3Model.sunarp(user, token, plate).observe(activity,
                        Observer(VehicleInfoObserver(
                            sunarpBinding.progressBar, sunarpBinding.resultLayout, sunarpBinding.resultLayout2,
                            sunarpBinding.resultText, sunarpBinding.photoView, sunarpBinding.lastDateText, sunarpBinding.anhoFabTooltipText,
                            sunarpBinding.anhoFabText, sunarpBinding.placaText, sunarpBinding.tvehiculoText, sunarpBinding.anioText,
                            sunarpBinding.marcaText, sunarpBinding.modeloText, sunarpBinding.colorText, sunarpBinding.vimText,
                            sunarpBinding.motorText, sunarpBinding.chasisText, sunarpBinding.combustibleText, sunarpBinding.estadoText,
                            sunarpBinding.propietarioText
                        ))
                    )
                }
                else -> {
                    // Hides the card for the rest of the search, as onCreate does with the same
                    // flags, so no sunarp request is made.
                    sunarpBinding.cardView.visibility = View.GONE
                }
            }

            // Gated by one flag, the same one onCreate uses for this card's visibility.
            if (activity.environment.isSatLimaEnabled()) {
                val form = activity.binding.content.layoutSatlima
                // setOnClickListener replaces any listener already on this view, so repeated
                // searches leave just one.
                activity.binding.content.layoutSatlima.rootView.setOnClickListener(EmptyClickListener())
                activity.viewEcarV3Model.satlima(user, token, plate).observe(activity, Observer(SearchCarV2ResultObserver(
                    form.progressBar, form.notFoundLayout, form.resultLayout, activity,
                    form.plateText, plate, form.oweText, form.countText, form.captureText, form.msgText
                )))
            }

            // This condition, and each one after it, matches the one onCreate uses to show or hide
            // the same card, so a hidden card never gets a request.
            if (activity.environment.isSatCallaoEnabled() && activity.environment.isSatCallaoAvailable()) {
                val binding = activity.binding.content.layoutSatcallao
                binding.cardSatcallao.setOnClickListener(EmptyClickListener())
                activity.viewEcarV3Model.callao(user, token, plate).observe(activity, Observer(SearchCarV3ResultObserver(
                    binding.progBarSatcallao, binding.layoutSatcallaoResult, binding.layoutSatcallaoNotFound, binding.tvSatcallaoPlate,
                    plate, binding.tvSatcallaoCount, binding.tvSatcallaoOwe, binding.tvSatcallaoMsg, activity
                )))
            }

            if (activity.environment.isLidercomEnabled() && activity.environment.isLidercomAvailable()) {
                val binding = activity.binding.content.layoutLidercom
                activity.viewEcarV3Model.lidercom(user, token, plate).observe(activity, Observer(LimaSatObserver(
                    binding.progressBar, binding.resultLayout, binding.notFoundLayout, binding.msgText,
                    binding.plateText, binding.citvText, binding.certificateText, binding.validateText,
                    binding.serviceText, binding.resultText
                ) as (Any?) -> Unit))
            }

            if (activity.environment.isMercanciaEnabled() && activity.environment.isMercanciaAvailable()) {
                val mercanciaBinding = activity.binding.content.layoutMercancia
                activity.viewEcarV3Model.mercancia(user, token, plate).observe(activity, Observer(MercanciaListObserver(
                    mercanciaBinding.progressBar as ProgressBar, mercanciaBinding.resultLayout as LinearLayout,
                    mercanciaBinding.notFoundLayout as LinearLayout, activity, mercanciaBinding.messageView as TextView
                ) as (Any?) -> Unit))
            }

            if (activity.environment.isAfocatNhEnabled() && activity.environment.isAfocatNhFeatureEnabled()) {
                val nhorizonteBinding = activity.binding.content.layoutAfocat
                // A six-character plate gets a hyphen after its third character, so "ABC123"
                // becomes "ABC-123". Any other length, such as an already hyphenated "ABC-123",
                // passes unchanged. Only this lookup gets the reformatted plate.
                val plateFormat = if (plate.length == 6) plate.substring(0, 3) + "-" + plate.substring(3) else plate
                // This is the only lookup that goes through viewModel instead of viewEcarV3Model.
                activity.viewModel.nhorizonte(user, token, plateFormat).observe(activity, Observer(HorizonteCarBinder(
                    nhorizonteBinding.progressBar, nhorizonteBinding.layoutNotFound, nhorizonteBinding.layoutResult, nhorizonteBinding.plateText,
                    nhorizonteBinding.classText, nhorizonteBinding.usageText, nhorizonteBinding.categoryText, nhorizonteBinding.validateText,
                    nhorizonteBinding.associatedText, nhorizonteBinding.companyText, nhorizonteBinding.messageText
                )))
            }

            if (activity.environment.isInfogasEnabled() && activity.environment.isInfogasAvailable()) {
                val binding = activity.binding.content.layoutInfogas
                activity.viewEcarV3Model.infogas(user, token, plate).observe(activity, Observer(CallaoSatObserver(
                    binding.progressBar, binding.layoutNotFound, binding.layoutResult, binding.messageText,
                    binding.plateText, binding.revisionText, binding.cylinderText, binding.creditText, binding.consumeText
                ) as (Any?) -> Unit))
            }

            if (activity.environment.isSutranEnabled() && activity.environment.isSutranAvailable()) {
                val form = activity.binding.content.layoutSutran
                activity.binding.content.layoutSutran.cardView.setOnClickListener(EmptyClickListener())

                activity.viewEcarV3Model.sutran(user, token, plate).observe(activity, Observer(SearchResultsObserver(
                    form.progressBar, form.resultLayout, form.notFoundLayout, form.msgText,
                    form.plateText, plate, form.countText, activity
                )))

            }

            when {
                // There is no else branch, so when the flag is off the dark card keeps the
                // visibility onCreate gave it and no request is made.
                activity.environment.isDarkCarEnabled() -> {
                    val binding = activity.binding.content.layoutDark
                    activity.viewEcarV3Model.dark(user, token, plate).observe(activity, Observer(TintInfoObserver(
                        binding.progressBar, binding.layoutNotFound, binding.layoutResult, binding.messageText, binding.plateText, binding.brandText,
                        binding.colorText, binding.codeText, binding.ownerText, binding.dateText
                    ) as (Any?) -> Unit))
                }
            }

            // The alert card is made visible in onCreate and queried on every search with no flag
            // check.
            val alertBinding = activity.binding.content.layoutAlertRobo
            // The click listener gets the plate of this search, so each search re-binds the card
            // to the new plate.
            alertBinding.cardView.setOnClickListener(AlertClickListener(activity, plate, 1))
            // Unlike the other lookups, this request is sent with the user and plate only, without
            // the token.
            activity.viewEcarV3Model.alert(user, plate).observe(activity, Observer(ComplaintAlertsObserver(
                alertBinding.alertResult, alertBinding.layoutNotFound, alertBinding.progressBar,
                alertBinding.typeText, alertBinding.plateText, alertBinding.rewardText,
                alertBinding.alertCount, activity, alertBinding.photosView, alertBinding.messageText
            ) as (Any?) -> Unit))
        }
    }

    /**
     * Needs binding to be set, because the toolbar it installs as action bar comes from it;
     * onCreate calls it right after setContentView.
     */
    fun init() {
        setSupportActionBar(binding.toolbar)
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)

        // The keyboard is hidden each time the drawer finishes opening or closing, so it never
        // stays over the drawer.
        val toggle = object : ActionBarDrawerToggle(
            this, drawer, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                EcarUtil.hideKeyboard(this@SearchCarActivity)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                EcarUtil.hideKeyboard(this@SearchCarActivity)
            }
        }

        drawer.addDrawerListener(toggle)
        // Matches the toolbar's drawer icon to the drawer's current open or closed state.
        toggle.syncState()

        val navView = findViewById<NavigationView>(R.id.nav_view)
        navView.setNavigationItemSelectedListener(this)
        // A null tint list lets each menu icon keep its own colors instead of one tint.
        navView.itemIconTintList = null

        // Index zero is the first header view of the navigation view, which holds the user text
        // view.
        val headerView = navView.getHeaderView(0)
        val textView = headerView.findViewById<View>(R.id.tv_ecar_user) as TextView

        // Fills the header with the session data and returns the drawer footer
        val viewFoot = NavFootInflater.inflate(environment, textView, navView, R.id.nav_foot)

        val btnSignout = viewFoot.findViewById<View>(R.id.btn_signout) as MaterialButton
        // Gives the footer's sign-out button a click listener of its own type.
        btnSignout.setOnClickListener(ActionClickListener(this, 2))

        val versionApp = viewFoot.findViewById<View>(R.id.tv_version_app) as TextView
        versionApp.text = getString(R.string.app_version, "4.3.1")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as the content view before init, because init and every
        // later step read views through it.
        binding = SecondaryToolbarBinding.inflate(layoutInflater)

        setContentView(binding.root)
        init()
        logScreen("SearchCarActivity")
        title = "Consultas"

        binding.content.btnPerson.setOnClickListener(NavigationClickListener(this, 2))
        // The vehicle button gets the toggle listener and the highlighted style; the person button
        // gets the navigation listener.
        binding.content.btnVehicle.setOnClickListener(ToggleClickListener(this, 1))
        // Styles vehicle as the active button and person as the inactive one.
        highlightButton(
            binding.content.btnVehicle, binding.content.btnPerson
        )

        binding.content.ivSettings.setOnClickListener(SwitchClickListener(this, 2))
        binding.content.tvShowCurrentPlan.visibility = View.GONE
        binding.content.btnSearch.setOnClickListener(SearchClickListener(this, 3))
        binding.content.btnShare.setOnClickListener(ShareClickListener(3, this))
        when {
            // Each when block shows a card only when its flags pass and hides it otherwise.
            // goEcarCoroutines repeats these checks before sending requests, so a hidden card is
            // never sent one, except sunarp, which typeDoc 3.0 can reopen.
            environment.isSunarpEnabled() && environment.isSunarpFeatureEnabled() && environment.isSunarpValidationEnabled() -> binding.content.layoutSunarp.cardView.visibility =
                View.VISIBLE
            else -> binding.content.layoutSunarp.cardView.visibility = View.GONE
        }
        when {
            environment.isAfocatNhEnabled() && environment.isAfocatNhFeatureEnabled() -> binding.content.layoutAfocat.cardView.visibility = View.VISIBLE
            else -> binding.content.layoutAfocat.cardView.visibility = View.GONE
        }
        when {
            environment.isLidercomEnabled() && environment.isLidercomAvailable() -> binding.content.layoutLidercom.rootView.visibility = View.VISIBLE
            else -> binding.content.layoutLidercom.rootView.visibility = View.GONE
        }
        when {
            environment.isMercanciaEnabled() && environment.isMercanciaAvailable() -> binding.content.layoutMercancia.cardView.visibility = View.VISIBLE
            else -> binding.content.layoutMercancia.cardView.visibility = View.GONE
        }
        when {
            environment.isSatLimaEnabled() -> binding.content.layoutSatlima.rootView.visibility = View.VISIBLE
            else -> binding.content.layoutSatlima.rootView.visibility = View.GONE
        }
        when {
            environment.isSatCallaoEnabled() && environment.isSatCallaoAvailable() -> binding.content.layoutSatcallao.cardSatcallao.visibility = View.VISIBLE
            else -> binding.content.layoutSatcallao.cardSatcallao.visibility = View.GONE
        }
        when {
            environment.isInfogasEnabled() && environment.isInfogasAvailable() -> binding.content.layoutInfogas.cardView.visibility = View.VISIBLE
            else -> binding.content.layoutInfogas.cardView.visibility = View.GONE
        }
        when {
            environment.isSutranEnabled() && environment.isSutranAvailable() -> binding.content.layoutSutran.cardView.visibility = View.VISIBLE
            else -> binding.content.layoutSutran.cardView.visibility = View.GONE
        }
        when {
            environment.isDarkCarEnabled() -> binding.content.layoutDark.cardView.visibility = View.VISIBLE
            else -> binding.content.layoutDark.cardView.visibility = View.GONE
        }
        // The alert card is always shown, matching the alert request that runs on every search.
        binding.content.layoutAlertRobo.cardView.visibility = View.VISIBLE
        binding.content.viewPagerHomeBenefits.setOnClickListener(PlanClickListener(3, this))

        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, so the factory builds a new view model only the first time.
        viewModel = ViewModelProvider(this, PersonRepositoryFactory(ApiHelper(RetrofitBuilder.apiService)))
            .get(SearchCarViewModelHolder::class.java)

        viewEcarV3Model = ViewModelProvider(this, EcarV3ViewModelFactory(ApiEcarV3Helper(RetrofitBuilder.apiEcarV3Service)))
            .get(SearchCarV3ViewModel::class.java)

        // A missing or empty "plate" extra does nothing. Otherwise the plate is typed into the
        // field and the search button is clicked, after both view models were assigned above.
        intent.extras?.let {
            val parameter = it.getString("plate") ?: ""
            when (parameter) {
                "" -> {
                    // Nothing
                }
                else -> {
                    binding.content.plateInput.setText(parameter)
                    binding.content.btnSearch.performClick()
                }
            }
        }

        // Both token checks run in the same pass, and only exceptions thrown synchronously by
        // these calls reach the catch below.
        val instance = FirebaseMessaging.getInstance()
        try {
            // With no stored FCM token, one is requested from Firebase, and TokenCompleteListener
            // handles the result when the task completes.
            if (TextUtils.isEmpty(environment.fcmToken)) {
                AppLogger.debug("Token no existe en preference")
                instance.token.addOnCompleteListener(TokenCompleteListener(
                    this, instance
                ))
            }

            // Runs whether or not the fetch above was started. That fetch completes later, so this
            // check reads the stored values as they were before it finishes.
            if (environment.isTokenFCMUpdated()) {
                AppLogger.debug("Token is update")
                // The basic token is sent with a "basic " prefix, and the result is handled by
                // FcmTokenUpdater, which also receives the messaging instance.
                viewEcarV3Model.updateToken("basic ${environment.basicToken()}", environment.userId, environment.fcmToken)
                    .observe(this, Observer(FcmTokenUpdater(
                        this, instance
                    )))
            }
        } catch (e: Exception) {
            AppLogger.error(e)
        }

        // Tags later crash reports with the current user id.
        FirebaseCrashlytics.getInstance().setUserId(environment.userId)
        binding.content.constraintLayoutHomeBenefits.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // A new notification request is observed on each onStart, with the same "basic " prefix
        // used for the token update.
        viewEcarV3Model.notification("basic ${environment.basicToken()}", environment.userId).observe(this,
            Observer { resource ->
                if (resource != null) {
                    // Logged for every non-null emission, including loading, before the status is
                    // checked.
                    logScreen("NotificationDialogAlert")
                    when (resource.status) {
                        Status.SUCCESS -> {
                            val data = resource.data as NotificationResponse?
                            if (data != null) {
                                // A dialog appears only for an id greater than the stored one, and
                                // that id is saved first. With 4 stored, an id of 5 is saved and
                                // shown; when 5 arrives again it is not greater than 5, so no
                                // dialog appears.
                                if (data.id > environment.notificationAlert) {
                                    environment.notificationAlert = data.id
                                    NotificationDialog.show(supportFragmentManager, data.image)
                                }
                            }
                        }
                        // Errors are only logged as a separate screen name; loading is written to
                        // the debug log, and null data or any other status does nothing.
                        Status.ERROR -> logScreen("NotificationDialogAlert-ERROR")
                        Status.LOADING -> AppLogger.debug("Loading notification....")
                        else -> {
                        }
                    }
                }
            }
        )
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /** The settings screen, opened from the benefits pager. */
    fun buildSettingsIntent() = Intent(this, SettingsActivity::class.java)

    /**
     * Returns early when the active button's tint already equals the primary color, so a repeated
     * call leaves both buttons as they are.
     */
    fun highlightButton(btnActive: MaterialButton, btnInactive: MaterialButton) {
        if (btnActive.backgroundTintList == ColorStateList.valueOf(getColor(R.color.colorPrimary))) return

        // The active button gets a primary fill, white text and no stroke.
        btnActive.setBackgroundColor(getColor(R.color.colorPrimary))
        btnActive.setTextColor(Color.WHITE)
        btnActive.strokeColor = null

        // The inactive button gets a transparent fill, primary text and a primary outline four
        // pixels wide, since strokeWidth is set in pixels.
        btnInactive.setBackgroundColor(Color.TRANSPARENT)
        btnInactive.setTextColor(getColor(R.color.colorPrimary))
        btnInactive.strokeColor = ColorStateList.valueOf(getColor(R.color.colorPrimary))
        btnInactive.strokeWidth = 4
    }

}
