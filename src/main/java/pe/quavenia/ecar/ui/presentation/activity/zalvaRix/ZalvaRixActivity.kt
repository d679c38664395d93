package pe.quavenia.ecar.ui.presentation.activity.zalvaRix

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alert.render.UiDialogs
import app.complaints.PhotoAdapter2
import app.ui.clicks.BaseActivity
import app.zalvarix.verify.EcarV3ValidateCoroutine
import app.zalvarix.verify.PlateImageAnalyzer
import app.zalvarix.verify.RegisterHistoryLocalCoroutine
import app.zalvarix.verify.ResourceIdObserver
import app.zalvarix.verify.ZalvaRixViewModel
import com.centinel.ecar.R
import com.centinel.ecar.databinding.ActivityZalvaRixBinding
import ecar.device.StillCamera
import factory.EcarV3ViewModelFactory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import pe.quavenia.ecar.ui.data.rest.response.generic.MensajeResponse
import pe.quavenia.ecar.ui.data.sources.local.models.PhotoItem
import session.SessionStore
import java.util.Collections
import java.util.IdentityHashMap

/**
 * ECar GO: photos of vehicles taken with the camera; the backend reads each plate, and the list
 * shows it with its SOAT, technical-inspection and tinted-windows checks. The plan's ECar GO
 * counter is checked on entry, and a capture is refused once it is used up. Each plate read is
 * saved to the local history (type 4) together with the results and the photo.
 */
class ZalvaRixActivity : BaseActivity() {

    lateinit var binding: ActivityZalvaRixBinding
    lateinit var viewModel: ZalvaRixViewModel
    lateinit var recyclerView: RecyclerView
    private lateinit var adapter: PhotoAdapter2

    /** Message of the last refused quota check, shown when a capture is refused. */
    private var planMessage: String? = null

    /** Photos already saved to history, so a list refresh saves each plate once. */
    private val saved: MutableSet<PhotoItem> = Collections.newSetFromMap(IdentityHashMap())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZalvaRixBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(
            this, EcarV3ViewModelFactory(ApiEcarV3Helper(RetrofitBuilder.apiEcarV3Service))
        )[ZalvaRixViewModel::class.java]

        recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Throws if the view model's photo list has not been set by the time the screen is
        // created.
        adapter = PhotoAdapter2(
            viewModel.photoItems.value!!,
            { UiDialogs.showImageDialog(this, it.bitmap) },
            { removePhoto(it) }
        )
        recyclerView.adapter = adapter

        binding.btnBack.setOnClickListener { navigateBack() }
        binding.whatsappButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + getString(R.string.whatsapp_number))))
        }
        binding.btnCapture.setOnClickListener { capture() }

        // Either counter changing redraws the label; a counter that has not arrived yet shows as
        // 0.
        viewModel.usedQueries.observe(this, Observer { showQueries() })
        viewModel.maxQueries.observe(this, Observer { showQueries() })
        // Every change to the list fires this. Only "success" items are saved, and saved.add is
        // false for one already stored, so each photo reaches the history once.
        viewModel.photoItems.observe(this, Observer { items ->
            adapter.notifyDataSetChanged()
            items.filter { it.status == "success" && saved.add(it) }.forEach { saveHistory(it) }
        })
        // Only true shows the photo-limit notice; false shows nothing.
        viewModel.busy.observe(this, Observer { busy ->
            if (busy) UiDialogs.showInfoDialog(this, getString(R.string.go_photo_limit))
        })

        // Cuota de consultas ECar GO del plan.
        val auth = "basic ${SessionStore.getToken()}"
        // The quota check runs once per screen creation on IO; its result is delivered on the main
        // thread while this screen is active.
        liveData(Dispatchers.IO) { EcarV3ValidateCoroutine(viewModel, auth)(this) }
            .observe(this, ResultObserver(::onValidated))
    }

    private fun showQueries() {
        // e.g. 3 used of 10 fills the string with 3 and 10.
        binding.tvQueries.text = getString(R.string.go_queries, viewModel.usedQueries.value ?: 0, viewModel.maxQueries.value ?: 0)
    }

    private fun onValidated(resource: Resource<MensajeResponse>?) {
        // A successful call whose state is not "OK" is a refusal; its message is kept for later
        // refused captures. A null resource or an "OK" state shows nothing.
        if (resource?.status == Status.SUCCESS && resource.data?.state != "OK") {
            planMessage = resource.data?.message
            UiDialogs.showInfoDialog(this, planMessage ?: getString(R.string.go_no_queries))
        } else if (resource?.status == Status.ERROR) {
            // A null error message is passed on as "".
            UiDialogs.showInfoDialog(this, UiDialogs.translateError(resource.message ?: ""))
        }
    }

    /** Takes a picture unless the plan's photo queries are used up; PlateImageAnalyzer sends it. */
    private fun capture() {
        // Unknown counts read as 0, so captures are refused until the maximum has loaded (0 >= 0).
        if ((viewModel.usedQueries.value ?: 0) >= (viewModel.maxQueries.value ?: 0)) {
            UiDialogs.showInfoDialog(this, planMessage ?: getString(R.string.go_no_queries))
            return
        }
        // The capture result is handled on the main thread.
        StillCamera.takePicture(
            ContextCompat.getMainExecutor(this),
            PlateImageAnalyzer(this, "basic ${SessionStore.getToken()}")
        )
    }

    private fun removePhoto(item: PhotoItem) {
        viewModel.photoItems.value?.remove(item)
        // Clears the busy state once a photo leaves the list.
        viewModel.busy.value = false
        // The in-place remove alone notifies no one; setting the same list back is what makes
        // observers refresh.
        viewModel.photoItems.value = viewModel.photoItems.value
    }

    /** Saves the plate read (type 4), then ResourceIdObserver stores the three results and the photo on it. */
    private fun saveHistory(item: PhotoItem) {
        // Photos without vehicle data are never saved.
        val vehicle = item.vehicleData ?: return
        // Type 4 marks an ECar GO entry in the shared history.
        val history = SearchHistory(value = vehicle.plateNumber, type = 4, state = 1)
        liveData(Dispatchers.IO) { RegisterHistoryLocalCoroutine(viewModel, this@ZalvaRixActivity, history)(this) }
            .observe(
                this, ResultObserver(
                    ResourceIdObserver(
                        Ref.ObjectRef<Long?>(), this,
                        if (vehicle.tieneSoat) 1 else 0,
                        if (vehicle.tieneRevision) 1 else 0,
                        if (vehicle.tienelunas) 1 else 0,
                        item.base64
                    )
                )
            )
    }

    /** Observer adapter for the function-typed observers of this screen. */
    class ResultObserver<T>(private val callback: (T?) -> Unit) : Observer<Any?> {
        /**
         * The cast is unchecked: a LiveData carrying something other than T fails inside the
         * callback, not here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onChanged(value: Any?) {
            callback(value as T?)
        }
    }
}
