/*
 * Loads the signed-in user's alerts as soon as the screen is created, and showComplaints turns
 * every result into the loading overlay, the list and the empty text. Each successful result
 * replaces the list's adapter, and the adapter carries two actions: sharing a row, and opening the
 * cancel confirmation for it. shareAlert is static and takes any BaseActivity, so the per-plate
 * alert screen uses it for its own share action.
 */
package pe.quavenia.ecar.ui.presentation.activity.complaint

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alert.render.AlertImage
import alert.render.EcarUtil
import alert.render.UiDialogs
import app.complaint.CancelAlertObserver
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

/**
 * "Mis alertas": the signed-in user's live stolen-vehicle alerts (ComplaintViewModel.findByIdUser).
 * Each row shares the alert as an image of the chosen type (AlertImage); a row click asks whether
 * to cancel the alert (ComplaintViewModel.void, CancelAlertObserver), after which the list reloads.
 */
class ComplaintActivity : BaseActivity() {
    lateinit var viewModel: ComplaintViewModel
    lateinit var loadingLayout: LinearLayout
    lateinit var recyclerView: RecyclerView
    lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        title = "Mis alertas"
        toolbar.setNavigationOnClickListener { navigateBack() }
        loadingLayout = findViewById(R.id.layout_loading)
        emptyText = findViewById(R.id.tv_complaint_empty)
        recyclerView = findViewById(R.id.rv_complaints)
        recyclerView.layoutManager = LinearLayoutManager(this)
        registerScreen("ComplaintActivity")

        val factory = EcarV3ViewModelFactory(ApiEcarV3Helper(RetrofitBuilder.apiEcarV3Service))
        viewModel = ViewModelProvider(this, factory).get(ComplaintViewModel::class.java)
        // The view model has to be set above first, because loadComplaints reads it.
        loadComplaints()
    }

    /** The "basic" authorization of the signed-in user. */
    fun authorization() = "basic " + session.getToken()

    fun loadComplaints() {
        // The results are observed with this activity as the lifecycle owner, so each one arrives
        // while the screen is alive and goes to showComplaints.
        viewModel.findByIdUser(session.getUserId(), authorization()).observe(this) { showComplaints(it) }
    }

    fun showComplaints(resource: Resource<List<ComplaintResponse>>) {
        // The overlay is visible only while loading; a success or an error hides it.
        loadingLayout.visibility = if (resource.status == Status.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            Status.SUCCESS -> {
                // A success with null data counts as an empty list, so the empty text shows
                // instead of the screen failing.
                val complaints = ArrayList(resource.data.orEmpty())
                // A new adapter is built on every success, so the list shows only the latest
                // result and is never merged with earlier rows.
                val adapter = ComplaintListAdapter(complaints) { complaint, type -> shareAlert(this, complaint, type) }
                adapter.onComplaintClick = { confirmCancel(it) }
                recyclerView.adapter = adapter
                emptyText.visibility = if (complaints.isEmpty()) View.VISIBLE else View.GONE
            }
            // On error the message is translated for display, and the list keeps whatever it
            // showed before.
            Status.ERROR -> UiDialogs.showInfoDialog(this, UiDialogs.translateError(resource.message))
            Status.LOADING -> {}
        }
    }

    fun confirmCancel(complaint: ComplaintResponse) {
        // Nothing is sent to the backend until the user confirms in this dialog.
        UiDialogs.showConfirmDialog(this, "¿Deseas anular la alerta de la placa ${complaint.placa}?", { _, _ ->
            val observer = CancelAlertObserver(loadingLayout, this)
            viewModel.void(complaint.id, session.getUserId(), authorization()).observe(this) { observer(it) }
        }, null)
    }

    companion object {
        /** Shares the alert drawn as an image of [type] through the share sheet. */
        fun shareAlert(activity: BaseActivity, complaint: ComplaintResponse, type: String) {
            // Missing fields become empty strings and a null year becomes empty text, so an image
            // is still drawn for an incomplete alert.
            val bitmap = AlertImage.createAlertImage(
                activity, complaint.placa.orEmpty(), complaint.marca.orEmpty(), complaint.modelo.orEmpty(),
                complaint.anio?.toString().orEmpty(), complaint.color.orEmpty(), complaint.fechaHecho.orEmpty(),
                complaint.lugarHecho.orEmpty(), complaint.contactoTelefono.orEmpty(), type
            )
            // The PNG goes out as a local URI, and the read-permission flag lets the chosen app
            // open it.
            val intent = Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, EcarUtil.getLocalBitmapUri(activity, bitmap))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(intent, "Compartir alerta"))
        }
    }
}
