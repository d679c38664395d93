package app.zalvarix.verify

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.rest.request.PlateRequest
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.rest.response.zalvaRix.PlateResponse
import pe.quavenia.ecar.ui.data.sources.local.models.VehicleData
import pe.quavenia.ecar.ui.presentation.activity.zalvaRix.ZalvaRixActivity.ResultObserver
import session.SessionStore

/**
 * Sends one photo to the backend's plate recognition (POST EcarV3/ecar/go) and settles its
 * "loading" PhotoItem: "success" with the first plate read and its SOAT, technical-inspection and
 * tinted-windows checks, "error" when no plate was read, "error_no_queries" when the backend
 * refuses (photo queries used up). Runs on the main thread (viewModelScope).
 */
class PlateUploadTask(
    private val viewModel: ZalvaRixViewModel,
    private val token: String,
    private val request: PlateRequest
) {

    suspend operator fun invoke() {
        // Matched by image content, so the first item with the same photo is settled. If none is
        // found (removed meanwhile), nothing is sent.
        val item = viewModel.photoItems.value?.firstOrNull { it.base64 == request.imageBase64 } ?: return
        try {
            val response = viewModel.repository.ecarV3ZalvaRix(token, request)
            val gson = Gson()
            // Re-serialised so the data, whatever shape it arrives in, is read as PlateResponse.
            val data = response.data?.let { gson.fromJson(gson.toJson(it), PlateResponse::class.java) }
            // Any state other than "OK", or missing data, is reported as queries used up, whatever
            // the message says.
            if (response.state != "OK" || data == null) {
                AppLogger.info("Rekognition: ${response.message}")
                item.status = "error_no_queries"
            } else {
                // The counters change only on an OK answer that carries data.
                viewModel.usedQueries.value = data.currentqueriesGo
                viewModel.maxQueries.value = data.maxqueriesGo
                // Only the first vehicle read is kept; any others are ignored.
                val vehicle = data.vehicles.firstOrNull()
                if (vehicle == null) {
                    AppLogger.info("Rekognition: ${response.message}")
                    item.status = "error"
                } else {
                    // The checks use the session the recognition handed back.
                    val userId = SessionStore.getUserId()
                    val bearer = "Bearer ${data.token}"
                    // The three checks run one after another, each waiting for the previous
                    // verdict.
                    val soat = check(::SoatObserver) { EcarV3SoatCoroutine(viewModel, vehicle.plate, userId, bearer)(this) }
                    val revision = check(::RevisionTecnicaObserver) { EcarV3CitvCoroutine(viewModel, vehicle.plate, userId, bearer)(this) }
                    val lunas = check(::PolarizedLensesObserver) { EcarV3DarkCarCoroutine(viewModel, vehicle.plate, userId, bearer)(this) }
                    item.vehicleData = VehicleData(vehicle.plate, vehicle.confidence, soat, revision, lunas)
                    item.status = "success"
                }
            }
        } catch (exception: Exception) {
            AppLogger.error("Rekognition: ${exception.message}")
            item.status = "error"
        }
        // Items are changed in place, so the same list is set again to notify observers. setValue
        // has to run on the main thread.
        viewModel.photoItems.value = viewModel.photoItems.value
    }

    /** Runs one check and waits for its observer to resume with the verdict. */
    private suspend fun check(
        observer: (Continuation<Boolean>) -> (Resource<MensajeResponse>?) -> Unit,
        block: suspend LiveDataScope<Resource<Any?>>.() -> Unit
    ): Boolean {
        // The block starts once observed. observeForever keeps it active regardless of any
        // lifecycle, so the observer is removed below.
        val source = liveData(Dispatchers.IO, block = block)
        var adapter: ResultObserver<Resource<MensajeResponse>>? = null
        // The observer has to resume exactly once; a second resume throws an
        // IllegalStateException.
        val result = suspendCoroutine { continuation ->
            adapter = ResultObserver(observer(continuation))
            source.observeForever(adapter!!)
        }
        source.removeObserver(adapter!!)
        return result
    }
}
