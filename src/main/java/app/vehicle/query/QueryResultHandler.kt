/*
 * Reacts to each state of a user's query-quota check for one vehicle plate and, when the server
 * accepts it, starts the per-service lookups for that plate. QueryResultHandler is a function over
 * Resource values: LOADING shows the host activity's loading overlay, SUCCESS and ERROR hide it,
 * and a SUCCESS whose state is "OK" reads the quota counters and token from the Gson map, updates
 * the quota label, may show a remaining-quota notice and then calls the launch methods. Each
 * launch method collects one result card's views from fragment.binding, builds a LiveData whose
 * block runs on Dispatchers.IO, and observes it with the fragment's view lifecycle owner through
 * an observer that is handed those views. Every lookup shares one bearer token and the plate, and
 * several are gated by SessionStore preferences and flags. Non-OK states and errors hide the quota
 * label and show a dialog, or, for a translated 401 error, defer to the fragment environment.
 */
package app.vehicle.query

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.google.gson.internal.LinkedTreeMap
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import app.binding.ToolbarBinding2
import session.SessionStore
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import alert.render.EcarUtil
import alert.render.PaymentPlanDialog
import alert.render.UiDialogs
import logging.AppLogger

/**
 * Procesa la respuesta de la verificación de consultas del usuario y, si es correcta,
 * lanza la consulta de cada servicio para la placa.
 */
class QueryResultHandler(
    val fragment: VehicleFragment,
    val idUser: String,
    val plate: String
) : (Resource<*>?) -> Unit {

    /**
     * Called once per emitted Resource; a null resource is ignored entirely, so neither the
     * overlay nor the quota label changes.
     */
    override fun invoke(resource: Resource<*>?) {
        resource?.let { res ->
            when (res.status) {
                // LOADING touches only the shared overlay and leaves the quota label and the
                // result cards as they are.
                Status.LOADING -> {
                    // Shows the activity-wide loading overlay; it stays visible until a SUCCESS or
                    // ERROR arrives, since those are the only branches that hide it again.
                    fragment.parentActivity.getBinding().include.layoutLoading.root.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    // The overlay is hidden before the payload is inspected, so it disappears even
                    // when data is null or the state is not "OK".
                    fragment.parentActivity.getBinding().include.layoutLoading.root.visibility = View.GONE

                    // Nullable cast: a null payload skips all handling below and leaves the quota
                    // label untouched, while a non-null payload of another type throws
                    // ClassCastException here.
                    val response = res.data as MensajeResponse?
                    response?.let { mensajeResponse ->
                        if (mensajeResponse.state == "OK") {
                            // Éxito - mostrar resultados
                            val dataMap = mensajeResponse.data as LinkedTreeMap<Any, Any>
                            // Gson decodes untyped JSON numbers inside a LinkedTreeMap as Double,
                            // hence the Double casts; a missing key or non-numeric value makes the
                            // cast throw and stops the handler before any service is queried.
                            val currentQueries = dataMap["currentqueries"] as Double
                            val maxQueries = dataMap["maxqueries"] as Double
                            // plan is read only for the log line below; it plays no part in the
                            // quota notices or the gating of lookups.
                            val plan = dataMap["plan"] as Double
                            // The token must be a String; it is the sole input to the bearer value
                            // that every launch method receives.
                            val token = dataMap["token"] as String
                            // Remaining quota is computed in doubles, for example maxqueries 500.0
                            // and currentqueries 400.0 give 100.0, which matches the first notice
                            // below.
                            val remainingQueries = maxQueries - currentQueries

                            // Mostrar consultas usadas
                            fragment.binding.tvQueries.visibility = View.VISIBLE

                            // The label was made visible just above, so a previous non-OK or error
                            // response that hid it is undone on every OK response.
                            val tvCount = fragment.binding.tvQueries
                            // toInt truncates any fraction, so currentqueries 17.0 and maxqueries
                            // 50.0 render as "Consultas: 17/50".
                            val queryText = "Consultas: ${currentQueries.toInt()}/${maxQueries.toInt()}"
                            tvCount.text = queryText

                            // Avisos de límite
                            when {
                                // Exact equality on the remaining count: only a response whose
                                // remainder lands precisely on 100, 20 or 3 shows a notice, so a
                                // jump from 101 straight to 99 shows nothing. At most one branch
                                // matches per response.
                                remainingQueries == 100.0 -> {
                                    UiDialogs.showInfoDialog(
                                        fragment.parentActivity,
                                        "Te quedan 100 consultas de tu plan actual!"
                                    )
                                }
                                // With maxqueries 50.0 and currentqueries 30.0 the remainder is
                                // 20.0 and this notice appears; at currentqueries 31.0 it is 19.0
                                // and no notice is shown.
                                remainingQueries == 20.0 -> {
                                    UiDialogs.showInfoDialog(
                                        fragment.parentActivity,
                                        "Te quedan 20 consultas de tu plan actual!"
                                    )
                                }
                                // Last threshold; remainders of 2, 1, 0 or below show no notice,
                                // and the lookups that follow start whatever the remaining count
                                // is.
                                remainingQueries == 3.0 -> {
                                    UiDialogs.showInfoDialog(
                                        fragment.parentActivity,
                                        "Te quedan 3 consultas de tu plan actual!"
                                    )
                                }
                            }

                            // Disparar coroutines para cada servicio
                            val bearerToken = EcarUtil.bearerToken(token)

                            // Written before any lookup starts; plan is a Double, so it prints
                            // with a decimal, e.g. "goEcarCoroutines *** - u1 - 2.0 - ABC123".
                            AppLogger.logWriter.write(
                                "goEcarCoroutines *** - $idUser - $plan - $plate"
                            )

                            // 1. Sunarp
                            launchSunarpQuery(bearerToken)

                            // 2. Revtec (CITV)
                            launchRevtecQuery(bearerToken)

                            // 3. SOAT
                            launchSoatQuery(bearerToken)

                            // 4. Alerta de robo
                            launchComplaintQuery(bearerToken)

                            // 5. Sat Lima (si feature enabled)
                            if (fragment.environment.sessionStore.javaClass.let {
                                // The let block does not use the session store's class it
                                // receives; its result, and so the condition, is the
                                // SessionStore.prefs value. This key defaults to true, so Sat Lima
                                // runs when it was never written.
                                SessionStore.prefs.getBoolean("feature_sat_lima", true)
                            }) {
                                // Sat Lima depends on this single preference, unlike most of the
                                // services below, which also need a SessionStore flag.
                                launchSatLimaQuery(bearerToken)
                            }

                            // 6. Sat Callao (si feature enabled)
                            if (fragment.environment.sessionStore.javaClass.let {
                                // Defaults to false, so Sat Callao runs only when this preference
                                // is stored as true and isSatCallaoEnabled also returns true.
                                SessionStore.prefs.getBoolean("sat_callao", false)
                            }) {
                                if (fragment.environment.sessionStore.javaClass.let {
                                    // Checked only after the preference passes; both conditions
                                    // must hold for the query to start.
                                    SessionStore.isSatCallaoEnabled()
                                }) {
                                    launchSatCallaoQuery(bearerToken)
                                }
                            }

                            // 7. Revtec Lidercom (si feature enabled)
                            if (fragment.environment.sessionStore.javaClass.let {
                                // Same two-step gate as Sat Callao: revtec_lidercom defaults to
                                // false, and isLidercomEnabled must also be true.
                                SessionStore.prefs.getBoolean("revtec_lidercom", false)
                            }) {
                                if (fragment.environment.sessionStore.javaClass.let {
                                    SessionStore.isLidercomEnabled()
                                }) {
                                    launchLidercomQuery(bearerToken)
                                }
                            }

                            // 8. MTC Mercancía (si feature enabled)
                            if (fragment.environment.sessionStore.javaClass.let {
                                // Mercancía follows the same pattern with the mtc_mercancia key,
                                // default false, plus isMercanciaEnabled.
                                SessionStore.prefs.getBoolean("mtc_mercancia", false)
                            }) {
                                if (fragment.environment.sessionStore.javaClass.let {
                                    SessionStore.isMercanciaEnabled()
                                }) {
                                    launchMercanciaQuery(bearerToken)
                                }
                            }

                            // 9. Infogas (si feature enabled)
                            if (fragment.environment.sessionStore.javaClass.let {
                                // is_infogas defaults to true, so when the key is absent only
                                // isInfogasEnabled decides whether Infogas runs.
                                SessionStore.prefs.getBoolean("is_infogas", true)
                            }) {
                                if (fragment.environment.sessionStore.javaClass.let {
                                    SessionStore.isInfogasEnabled()
                                }) {
                                    launchInfogasQuery(bearerToken)
                                }
                            }

                            // 10. Sutran (si feature enabled)
                            if (fragment.environment.sessionStore.javaClass.let {
                                // Like Infogas, is_sutran defaults to true, leaving
                                // isSutranEnabled to make the final decision when the key is
                                // absent.
                                SessionStore.prefs.getBoolean("is_sutran", true)
                            }) {
                                if (fragment.environment.sessionStore.javaClass.let {
                                    SessionStore.isSutranEnabled()
                                }) {
                                    launchSutranQuery(bearerToken)
                                }
                            }

                            // 11. Dark Car (si feature enabled)
                            if (fragment.environment.sessionStore.javaClass.let {
                                // Dark Car has only the preference gate, defaulting to false, so
                                // it runs only after feature_dark_car has been stored as true.
                                SessionStore.prefs.getBoolean("feature_dark_car", false)
                            }) {
                                launchDarkCarQuery(bearerToken)
                            }
                        } else {
                            // Estado distinto de OK
                            fragment.binding.tvQueries.visibility = View.GONE
                            // Hidden and emptied, so no count from an earlier OK response stays on
                            // the label.
                            fragment.binding.tvQueries.text = ""

                            // A null message falls back to the generic server-problem dialog. The
                            // "plan" test is case-sensitive, so "Plan" does not match; a match
                            // opens PaymentPlanDialog with YoutubeOpener and AboutOpener, both
                            // built around the fragment.
                            response.message?.let { message ->
                                if (message.contains("plan", ignoreCase = false)) {
                                    // Diálogo del plan
                                    PaymentPlanDialog(
                                        fragment.requireActivity(),
                                        message,
                                        YoutubeOpener(fragment),
                                        AboutOpener(fragment)
                                    ).show()
                                } else {
                                    // Any other non-OK message is passed unchanged to the info
                                    // dialog; no lookup is started on this path.
                                    UiDialogs.showInfoDialog(fragment.parentActivity, message)
                                }
                            } ?: UiDialogs.showInfoDialog(
                                fragment.parentActivity,
                                "Problemas con el servidor!"
                            )
                        }
                    }
                }

                // Resets the quota label and the overlay the same way as a non-OK state, then
                // routes on the translated message.
                Status.ERROR -> {
                    fragment.binding.tvQueries.visibility = View.GONE
                    fragment.binding.tvQueries.text = ""
                    fragment.parentActivity.getBinding().include.layoutLoading.root.visibility = View.GONE

                    // translateError receives the raw resource message; the 401 check below runs
                    // on its output, not on res.message.
                    val traducido = UiDialogs.translateError(res.message)
                    // Substring test: any translated text containing "401" goes to
                    // handleUnauthorized and shows no dialog; everything else is shown in an info
                    // dialog.
                    if (traducido.contains("401", ignoreCase = false)) {
                        fragment.environment.handleUnauthorized()
                    } else {
                        UiDialogs.showInfoDialog(fragment.parentActivity, traducido)
                    }
                }
            }
        }
    }

    /**
     * Every launch method follows the same order: read the card's views from the current
     * fragment.binding, build the LiveData, then observe it. A second OK response calls it again,
     * creating another LiveData and another observer on the same views.
     */
    private fun launchSunarpQuery(bearerToken: String) {
        val progBarSunarp = fragment.binding.layoutSunarp.progressBar
        val layoutSunarpResult = fragment.binding.layoutSunarp.resultLayout
        val layoutSunarpResult2 = fragment.binding.layoutSunarp.resultLayout2
        val imageResultSunarp = fragment.binding.layoutSunarp.photoView
        val lastdateResultSunarp = fragment.binding.layoutSunarp.lastDateText
        val tvSunarp2Placa = fragment.binding.layoutSunarp.placaText
        val tvSunarp2Tvehiculo = fragment.binding.layoutSunarp.tvehiculoText
        val tvSunarp2Anio = fragment.binding.layoutSunarp.anioText
        val tvSunarp2Marca = fragment.binding.layoutSunarp.marcaText
        val tvSunarp2Modelo = fragment.binding.layoutSunarp.modeloText
        val tvSunarp2Color = fragment.binding.layoutSunarp.colorText
        val tvSunarp2Vim = fragment.binding.layoutSunarp.vimText
        val tvSunarp2Motor = fragment.binding.layoutSunarp.motorText
        val tvSunarp2Chasis = fragment.binding.layoutSunarp.chasisText
        val tvSunarp2Combustible = fragment.binding.layoutSunarp.combustibleText
        val tvSunarp2Estado = fragment.binding.layoutSunarp.estadoText
        val tvSunarp2Propietario = fragment.binding.layoutSunarp.propietarioText
        val tvSunarpResult = fragment.binding.layoutSunarp.resultText
        val tvSunarpAnhoFab = fragment.binding.layoutSunarp.anhoFabText
        val tvSunarpAnhoFabTooltip = fragment.binding.layoutSunarp.anhoFabTooltipText
        // The fabrication-year text and its tooltip are hidden before the lookup starts; both are
        // handed to VehicleDetailsObserver along with the other result fields.
        tvSunarpAnhoFab.visibility = View.GONE
        tvSunarpAnhoFabTooltip.visibility = View.GONE
        val viewModel = fragment.viewEcarV3Model
        // The liveData builder runs this block on Dispatchers.IO once the LiveData gains an active
        // observer; if the view lifecycle stops, an unfinished block is cancelled after the
        // builder's timeout and restarted when it becomes active again.
        val sunarpData = liveData(Dispatchers.IO) { fetchSunarpCar(viewModel, bearerToken, idUser, plate) }
        // The observer is bound to the fragment's view lifecycle, so it stops receiving updates
        // once the fragment's view is destroyed.
        sunarpData.observe(
            fragment.viewLifecycleOwner,
            Observer(
                VehicleDetailsObserver(
                    progBarSunarp, layoutSunarpResult, layoutSunarpResult2, tvSunarpResult,
                    imageResultSunarp, lastdateResultSunarp, tvSunarpAnhoFabTooltip, tvSunarpAnhoFab,
                    tvSunarp2Placa, tvSunarp2Tvehiculo, tvSunarp2Anio, tvSunarp2Marca,
                    tvSunarp2Modelo, tvSunarp2Color, tvSunarp2Vim, tvSunarp2Motor,
                    tvSunarp2Chasis, tvSunarp2Combustible, tvSunarp2Estado, tvSunarp2Propietario
                )
            )
        )
    }

    /**
     * Revtec casts each binding view to the type InspectionObserver takes; a layout view of
     * another type would throw ClassCastException before the query is built.
     */
    private fun launchRevtecQuery(bearerToken: String) {
        val progBarCitv = fragment.binding.layoutRevtec.progBarCitv as ProgressBar
        val layoutRevtecResult = fragment.binding.layoutRevtec.layoutRevtecResult as LinearLayout
        val tvRevtecPlate = fragment.binding.layoutRevtec.tvRevtecPlate as TextView
        val tvRevtecCertificate = fragment.binding.layoutRevtec.tvRevtecCertificate as TextView
        val tvRevtecValidity = fragment.binding.layoutRevtec.tvRevtecValidity as TextView
        val tvRevtecResult = fragment.binding.layoutRevtec.tvRevtecResult as TextView
        val tvRevtecState = fragment.binding.layoutRevtec.tvRevtecState as TextView
        val layoutRevtecNotFound = fragment.binding.layoutRevtec.layoutRevtecNotFound as LinearLayout
        val tvRevtecMsg = fragment.binding.layoutRevtec.tvRevtecMsg as TextView
        val viewModel = fragment.viewEcarV3Model
        // ecarV3Citv receives the view model, bearer token, idUser and plate, and whatever the
        // LiveData emits is delivered to InspectionObserver on the main thread.
        val revtecData = liveData(Dispatchers.IO) { ecarV3Citv(viewModel, bearerToken, idUser, plate) }
        revtecData.observe(
            fragment.viewLifecycleOwner,
            Observer(
                InspectionObserver(
                    progBarCitv, layoutRevtecResult, layoutRevtecNotFound, tvRevtecPlate,
                    tvRevtecCertificate, tvRevtecValidity, tvRevtecResult, tvRevtecState, tvRevtecMsg
                )
            )
        )
    }

    /**
     * SoatObserver is the first observer here to also receive the fragment, alongside the card's
     * layouts and text views.
     */
    private fun launchSoatQuery(bearerToken: String) {
        val progBarSoat = fragment.binding.layoutSoat.progressBar
        val layoutSoatResult = fragment.binding.layoutSoat.resultLayout
        val tvSoatNameCompany = fragment.binding.layoutSoat.nameCompanyText
        val tvSoatValidityAnnual = fragment.binding.layoutSoat.validityAnnualText
        val tvSoatEstado = fragment.binding.layoutSoat.estadoText
        val tvSoatUso = fragment.binding.layoutSoat.usoText
        val tvSoatType = fragment.binding.layoutSoat.typeText
        val layoutSoatNotFound = fragment.binding.layoutSoat.notFoundLayout
        val layoutSoatEstado = fragment.binding.layoutSoat.estadoLayout
        val tvSoatMsg = fragment.binding.layoutSoat.msgText
        val viewModel = fragment.viewEcarV3Model
        // SoatQuery is constructed with the request values and then invoked with the builder's
        // LiveDataScope, the object through which a liveData block emits values.
        val soatData = liveData(Dispatchers.IO) { SoatQuery(viewModel, bearerToken, idUser, plate)(this) }
        soatData.observe(
            fragment.viewLifecycleOwner,
            Observer(
                SoatObserver(
                    progBarSoat, layoutSoatResult, layoutSoatNotFound, layoutSoatEstado, tvSoatEstado,
                    fragment, tvSoatNameCompany, tvSoatValidityAnnual, tvSoatUso, tvSoatType, tvSoatMsg
                )
            )
        )
    }

    /**
     * The alert card's views are passed to ComplaintsObserver together with the fragment and, as
     * the last argument, the plate.
     */
    private fun launchComplaintQuery(bearerToken: String) {
        val progBarAlert = fragment.binding.layoutAlertRobo.progressBar
        val alertResult = fragment.binding.layoutAlertRobo.alertResult
        val tvComplaintTypeAlert = fragment.binding.layoutAlertRobo.typeText
        val tvComplaintPlate = fragment.binding.layoutAlertRobo.plateText
        val tvComplaintReward = fragment.binding.layoutAlertRobo.rewardText
        val vpComplaintPhotos = fragment.binding.layoutAlertRobo.photosView
        val cantidadAlertas = fragment.binding.layoutAlertRobo.alertCount
        val layoutAlertNotFound = fragment.binding.layoutAlertRobo.layoutNotFound
        val tvAlertMsg = fragment.binding.layoutAlertRobo.messageText
        val viewModel = fragment.viewEcarV3Model
        // Unlike the other lookups, the complaint query sends no idUser; ecarV3ComplaintByPlate
        // gets only the view model, bearer token and plate.
        val complaintData = liveData(Dispatchers.IO) { ecarV3ComplaintByPlate(viewModel, bearerToken, plate) }
        complaintData.observe(
            fragment.viewLifecycleOwner,
            Observer(
                ComplaintsObserver(
                    alertResult, fragment, layoutAlertNotFound, progBarAlert, tvComplaintTypeAlert,
                    tvComplaintPlate, tvComplaintReward, cantidadAlertas, vpComplaintPhotos,
                    tvAlertMsg, plate
                )
            )
        )
    }

    /**
     * Reads the Sat Lima card through one form reference rather than repeating fragment.binding
     * for each view.
     */
    private fun launchSatLimaQuery(bearerToken: String) {
        val form = fragment.binding.layoutSatlima
        // The listener is attached to the card root before the query starts, so it is in place
        // whatever the lookup returns.
        fragment.binding.layoutSatlima.rootView.setOnClickListener(NoOpClickListener())
        val progBarSatlima = form.progressBar
        val layoutSatlimaResult = form.resultLayout
        val tvSatlimaPlate = form.plateText
        val tvSatlimaOwe = form.oweText
        val tvSatlimaCount = form.countText
        val tvSatlimaCapture = form.captureText
        val layoutSatlimaNotFound = form.notFoundLayout
        val tvSatlimaMsg = form.msgText
        val viewModel = fragment.viewEcarV3Model
        // Same construct-then-invoke pattern as SOAT: SatLimaQuery receives the builder's
        // LiveDataScope as its argument.
        val satLimaData = liveData(Dispatchers.IO) { SatLimaQuery(viewModel, bearerToken, idUser, plate)(this) }
        satLimaData.observe(
            fragment.viewLifecycleOwner,
            Observer(
                SatLimaObserver(
                    progBarSatlima, layoutSatlimaNotFound, layoutSatlimaResult, fragment,
                    tvSatlimaPlate, plate, tvSatlimaOwe, tvSatlimaCount, tvSatlimaCapture, tvSatlimaMsg
                )
            )
        )
    }

    /**
     * Sat Callao results go to PapeletaSummaryHandler, which receives the plate and the fragment
     * alongside the card's views.
     */
    private fun launchSatCallaoQuery(bearerToken: String) {
        // Explicit casts again fix the view types the handler expects; the card itself is cast to
        // CardView before its click listener is set.
        val progBarSatcallao = fragment.binding.layoutSatcallao.progBarSatcallao as ProgressBar
        val layoutSatcallaoResult = fragment.binding.layoutSatcallao.layoutSatcallaoResult as LinearLayout
        val tvSatcallaoPlate = fragment.binding.layoutSatcallao.tvSatcallaoPlate as TextView
        val tvSatcallaoCount = fragment.binding.layoutSatcallao.tvSatcallaoCount as TextView
        val tvSatcallaoOwe = fragment.binding.layoutSatcallao.tvSatcallaoOwe as TextView
        val layoutSatcallaoNotFound = fragment.binding.layoutSatcallao.layoutSatcallaoNotFound as LinearLayout
        val tvSatcallaoMsg = fragment.binding.layoutSatcallao.tvSatcallaoMsg as TextView
        (fragment.binding.layoutSatcallao.cardSatcallao as CardView).setOnClickListener(NoOpClickListener())
        val viewModel = fragment.viewEcarV3Model
        // SatCallaoQuery is built and invoked with the builder scope, matching the SOAT and Sat
        // Lima launches.
        val satCallaoData = liveData(Dispatchers.IO) { SatCallaoQuery(viewModel, bearerToken, idUser, plate)(this) }
        satCallaoData.observe(
            fragment.viewLifecycleOwner,
            Observer(
                PapeletaSummaryHandler(
                    progBarSatcallao, layoutSatcallaoResult, layoutSatcallaoNotFound, tvSatcallaoPlate,
                    plate, tvSatcallaoCount, tvSatcallaoOwe, tvSatcallaoMsg, fragment
                )
            )
        )
    }

    /**
     * Lidercom binds six text views plus the result and not-found layouts and the message view;
     * the binder gets no fragment reference.
     */
    private fun launchLidercomQuery(bearerToken: String) {
        val progBarLidercom = fragment.binding.layoutLidercom.progressBar
        val layoutLidercomResult = fragment.binding.layoutLidercom.resultLayout
        val tvLidercomPlate = fragment.binding.layoutLidercom.plateText
        val tvLidercomCitv = fragment.binding.layoutLidercom.citvText
        val tvLidercomCertificado = fragment.binding.layoutLidercom.certificateText
        val tvLidercomValidate = fragment.binding.layoutLidercom.validateText
        val tvLidercomService = fragment.binding.layoutLidercom.serviceText
        val tvLidercomResultado = fragment.binding.layoutLidercom.resultText
        val layoutLidercomNotFound = fragment.binding.layoutLidercom.notFoundLayout
        val tvLidercomMsg = fragment.binding.layoutLidercom.msgText
        val viewModel = fragment.viewEcarV3Model
        // LiderconFetchCoroutine is constructed with the request values and invoked with the
        // builder's LiveDataScope.
        val lidercomData = liveData(Dispatchers.IO) { LiderconFetchCoroutine(viewModel, bearerToken, idUser, plate)(this) }
        lidercomData.observe(
            fragment.viewLifecycleOwner,
            Observer(
                LidercomResultBinder(
                    progBarLidercom, layoutLidercomResult, layoutLidercomNotFound, tvLidercomMsg,
                    tvLidercomPlate, tvLidercomCitv, tvLidercomCertificado, tvLidercomValidate,
                    tvLidercomService, tvLidercomResultado
                )
            )
        )
    }

    /**
     * Mercancía binds only the progress bar, result and not-found layouts and a message view; any
     * further detail must come through the fragment handed to the handler.
     */
    private fun launchMercanciaQuery(bearerToken: String) {
        val progBarMercancia = fragment.binding.layoutMercancia.progressBar as ProgressBar
        val layoutMercanciaResult = fragment.binding.layoutMercancia.resultLayout as LinearLayout
        val layoutMercanciaNotFound = fragment.binding.layoutMercancia.notFoundLayout as LinearLayout
        val tvMercanciaMsg = fragment.binding.layoutMercancia.messageView as TextView
        val viewModel = fragment.viewEcarV3Model
        // MercanciaLoader follows the construct-then-invoke pattern with the builder's
        // LiveDataScope.
        val mercanciaData = liveData(Dispatchers.IO) { MercanciaLoader(viewModel, bearerToken, idUser, plate)(this) }
        mercanciaData.observe(
            fragment.viewLifecycleOwner,
            Observer(
                MercanciaResultHandler(
                    progBarMercancia, layoutMercanciaResult, layoutMercanciaNotFound, fragment, tvMercanciaMsg
                )
            )
        )
    }

    /**
     * The not-found layout is read before the result layout, and InfogasResultBinder takes them in
     * that same order.
     */
    private fun launchInfogasQuery(bearerToken: String) {
        val progBarInfogas = fragment.binding.layoutInfogas.progressBar
        val layoutInfogasNotFound = fragment.binding.layoutInfogas.layoutNotFound
        val layoutInfogasResult = fragment.binding.layoutInfogas.layoutResult
        val tvInfogasPlate = fragment.binding.layoutInfogas.plateText
        val tvInfogasRevision = fragment.binding.layoutInfogas.revisionText
        val tvInfogasCylinder = fragment.binding.layoutInfogas.cylinderText
        val tvInfogasCredit = fragment.binding.layoutInfogas.creditText
        val tvInfogasConsume = fragment.binding.layoutInfogas.consumeText
        // tvInfofasMessage holds the Infogas card's messageText and is the fourth constructor
        // argument, after the two layouts.
        val tvInfofasMessage = fragment.binding.layoutInfogas.messageText
        val viewModel = fragment.viewEcarV3Model
        // InfogasFetchCoroutine is constructed and invoked with the builder scope like the other
        // service objects.
        val infogasData = liveData(Dispatchers.IO) { InfogasFetchCoroutine(viewModel, bearerToken, idUser, plate)(this) }
        infogasData.observe(
            fragment.viewLifecycleOwner,
            Observer(
                InfogasResultBinder(
                    progBarInfogas, layoutInfogasNotFound, layoutInfogasResult, tvInfofasMessage,
                    tvInfogasPlate, tvInfogasRevision, tvInfogasCylinder, tvInfogasCredit, tvInfogasConsume
                )
            )
        )
    }

    /**
     * Sutran uses the same form-reference style as Sat Lima and also attaches a click listener to
     * its card before querying.
     */
    private fun launchSutranQuery(bearerToken: String) {
        val form = fragment.binding.layoutSutran
        fragment.binding.layoutSutran.cardView.setOnClickListener(NoOpClickListener())
        val progBarSutran = form.progressBar
        val layoutSutranResult = form.resultLayout
        val tvSutranPlate = form.plateText
        val tvSutranCount = form.countText
        val layoutSutranNotFound = form.notFoundLayout
        val tvSutranMsg = form.msgText
        val viewModel = fragment.viewEcarV3Model
        // fetchSutranCar is called directly inside the builder with four arguments, as
        // fetchSunarpCar is, rather than through a constructed object.
        val sutranData = liveData(Dispatchers.IO) { fetchSutranCar(viewModel, bearerToken, idUser, plate) }
        sutranData.observe(
            fragment.viewLifecycleOwner,
            Observer(
                ResourceStateObserver(
                    progBarSutran, layoutSutranResult, layoutSutranNotFound, tvSutranMsg,
                    tvSutranPlate, plate, tvSutranCount, fragment
                )
            )
        )
    }

    /**
     * Dark Car is launched last and only behind feature_dark_car; it binds seven text views and
     * two layouts.
     */
    private fun launchDarkCarQuery(bearerToken: String) {
        val progBarDark = fragment.binding.layoutDark.progressBar
        val layoutDarkResult = fragment.binding.layoutDark.layoutResult
        val layoutDarkNotFound = fragment.binding.layoutDark.layoutNotFound
        val tvDarkPlate = fragment.binding.layoutDark.plateText
        val tvDarkBrand = fragment.binding.layoutDark.brandText
        val tvDarkColor = fragment.binding.layoutDark.colorText
        val tvDarkCode = fragment.binding.layoutDark.codeText
        val tvDarkOwner = fragment.binding.layoutDark.ownerText
        val tvDarkMsg = fragment.binding.layoutDark.messageText
        val tvDarkDate = fragment.binding.layoutDark.dateText
        val viewModel = fragment.viewEcarV3Model
        // TintInfoObserver takes the not-found layout before the result layout, so swapping those
        // two arguments would bind results to the wrong views.
        val darkData = liveData(Dispatchers.IO) { DarkCarFetchCoroutine(viewModel, bearerToken, idUser, plate)(this) }
        darkData.observe(
            fragment.viewLifecycleOwner,
            Observer(
                TintInfoObserver(
                    progBarDark, layoutDarkNotFound, layoutDarkResult, tvDarkMsg, tvDarkPlate,
                    tvDarkBrand, tvDarkColor, tvDarkCode, tvDarkOwner, tvDarkDate
                )
            )
        )
    }
}
