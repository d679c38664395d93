/*
 * Uses the same layout and result handling as the user's own alert list, but rows have no cancel
 * action. An alert list passed in the intent is shown at once as a success. Only when that list is
 * absent does the screen build the view model and fetch the alerts by plate, so viewModel is
 * initialized on that path alone. Either way the result ends in showComplaints, which drives the
 * overlay, the list and the empty message.
 */
package pe.quavenia.ecar.ui.presentation.activity.detalleAlerta

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alert.render.UiDialogs
import app.complaint.ComplaintViewModel
import app.complaints.ComplaintListAdapter
import app.ui.clicks.BaseActivity
import com.centinel.ecar.R
import factory.EcarV3ViewModelFactory
import pe.quavenia.ecar.ui.data.config.Resource
import pe.quavenia.ecar.ui.data.config.Status
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder
import pe.quavenia.ecar.ui.data.rest.response.complaint.ComplaintResponse
import pe.quavenia.ecar.ui.presentation.activity.complaint.ComplaintActivity

/**
 * The stolen-vehicle alerts of one plate, opened from the vehicle search's alert card: extra
 * "PLACA" (the plate) and, when the card already has them, "COMPLAINT_LIST" (the alerts,
 * Parcelable); without the list the alerts of the plate are fetched. Each row shows the alert's
 * details and photos and can be shared as an image.
 */
class DetalleAlertaActivity : BaseActivity() {
    lateinit var viewModel: ComplaintViewModel
    lateinit var recyclerView: RecyclerView
    lateinit var loadingLayout: LinearLayout
    lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { navigateBack() }
        loadingLayout = findViewById(R.id.layout_loading)
        emptyText = findViewById(R.id.tv_complaint_empty)
        recyclerView = findViewById(R.id.rv_complaints)
        recyclerView.layoutManager = LinearLayoutManager(this)
        registerScreen("DetalleAlertaActivity")

        // A missing plate becomes empty text, both in the title and in the plate fetch.
        val plate = intent.getStringExtra("PLACA").orEmpty()
        title = "Alertas de $plate"
        // From API 33 on, the typed getter is used; older releases have only the deprecated
        // untyped one.
        val complaints = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra("COMPLAINT_LIST", ComplaintResponse::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableArrayListExtra<ComplaintResponse>("COMPLAINT_LIST")
        }
        // An empty list in the intent still counts as given, so it shows the empty message without
        // any fetch.
        if (complaints != null) {
            showComplaints(Resource.success(complaints))
        } else {
            val factory = EcarV3ViewModelFactory(ApiEcarV3Helper(RetrofitBuilder.apiEcarV3Service))
            viewModel = ViewModelProvider(this, factory).get(ComplaintViewModel::class.java)
            // The plate fetch uses the same "basic" token authorization as the user's own alert
            // list.
            viewModel.findByPlate(plate, "basic " + session.getToken()).observe(this) { showComplaints(it) }
        }
    }

    fun showComplaints(resource: Resource<List<ComplaintResponse>>) {
        // The overlay is visible only while loading; a success or an error hides it.
        loadingLayout.visibility = if (resource.status == Status.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            Status.SUCCESS -> {
                // A success with null data counts as an empty list.
                val complaints = ArrayList(resource.data.orEmpty())
                // Sharing draws the alert image as on the user's own alert list.
                recyclerView.adapter = ComplaintListAdapter(complaints) { complaint, type ->
                    ComplaintActivity.shareAlert(this, complaint, type)
                }
                // On every success, the shared layout's empty text is replaced with a message
                // about this vehicle.
                emptyText.text = "Vehículo sin alertas registradas."
                emptyText.visibility = if (complaints.isEmpty()) View.VISIBLE else View.GONE
            }
            // On error the translated message is shown in a dialog, and the list is left as it
            // was.
            Status.ERROR -> UiDialogs.showInfoDialog(this, UiDialogs.translateError(resource.message))
            Status.LOADING -> {}
        }
    }
}
