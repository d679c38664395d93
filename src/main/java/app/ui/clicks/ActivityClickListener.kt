/*
 * Routes clicks on the complaint-register form, by view id, to the activity's photo and picker
 * helpers, to a SUNARP lookup of the plate, or to saving the alert. The lookup and the save first
 * call plate(), which shows a dialog and ends the click when the field is empty. Both server calls
 * send a "basic" authorization built from the session token. Their results are observed on the
 * activity and passed to SunarpObserver or RegisterObserver. On save, buildRequest reads all three
 * steps of the form as they stand at click time.
 */
package app.ui.clicks

import android.app.DatePickerDialog
import android.view.View
import androidx.appcompat.app.AlertDialog
import alert.render.UiDialogs
import app.complaint.DateSetTextListener
import app.complaint.RegisterObserver
import app.complaint.SunarpObserver
import com.centinel.ecar.R
import dialogs.TypeDialogFragment
import pe.quavenia.ecar.ui.data.rest.request.ComplaintRequest
import pe.quavenia.ecar.ui.presentation.activity.complaint.ComplaintRegisterActivity
import java.util.Calendar

/**
 * Clicks of the complaint-register form (kind 1, the only one), by view: the plate's SUNARP lookup,
 * the photo slots and their delete links, the vehicle and alert type pickers, the date picker and
 * the save, which needs the plate and sends the alert.
 */
class ActivityClickListener(private val activity: ComplaintRegisterActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val form = activity.binding.layoutContent
        when (view.id) {
            R.id.iv_search_plate -> {
                // An empty plate stops here after its dialog, so no lookup starts.
                val plate = plate() ?: return
                // The observer receives the loading layout and the step-1 form, which are the
                // views it works with.
                val observer = SunarpObserver(form.loading.layout, form.contentStep1, activity)
                activity.viewModel.findSunarpData(plate, authorization()).observe(activity) { observer(it) }
            }
            R.id.iv_image1 -> activity.openImagePicker(1)
            R.id.iv_image2 -> activity.openImagePicker(2)
            R.id.iv_image3 -> activity.openImagePicker(3)
            R.id.tv_delete_image1 -> activity.deleteImage(1)
            R.id.tv_delete_image2 -> activity.deleteImage(2)
            R.id.tv_delete_image3 -> activity.deleteImage(3)
            R.id.et_complaint_type -> TypeDialogFragment(ComplaintRegisterActivity.ComplaintTypeSetter(activity))
                .show(activity.supportFragmentManager, "complaint_type")
            R.id.et_complaint_type_vehicle -> {
                val types = activity.resources.getStringArray(R.array.complaint_vehicle_types)
                // which is the index of the tapped row in the same array shown, so types[which] is
                // the label the user chose.
                AlertDialog.Builder(activity).setTitle("Tipo de vehículo").setItems(types) { _, which ->
                    ComplaintRegisterActivity.VehicleTypeSetter(activity).invoke(types[which])
                }.show()
            }
            R.id.et_complaint_date -> {
                val today = Calendar.getInstance()
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the dialog opens
                // on today's date.
                DatePickerDialog(activity, DateSetTextListener(activity), today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
            }
            R.id.btn_complaint_save -> {
                // The plate is only checked for presence here; buildRequest reads the field again
                // on its own.
                plate() ?: return
                val request = buildRequest()
                val observer = RegisterObserver(activity, request)
                activity.viewModel.register(activity.session.getUserId(), authorization(), request)
                    .observe(activity) { observer(it) }
            }
        }
    }

    /** The typed plate, or null after telling the user it is missing. */
    private fun plate(): String? {
        // The plate is trimmed and upper-cased, so " abc123 " becomes "ABC123", the same form
        // buildRequest sends.
        val plate = activity.binding.layoutContent.contentStep1.etComplaintPlate.text.toString().trim().uppercase()
        if (plate.isEmpty()) {
            UiDialogs.showInfoDialog(activity, "Ingrese la placa del vehículo.")
            return null
        }
        return plate
    }

    private fun authorization() = "basic " + activity.session.getToken()

    private fun buildRequest(): ComplaintRequest {
        val form = activity.binding.layoutContent
        val vehicle = form.contentStep1
        val contact = form.contentStep2
        val alert = form.contentStep3
        // The reward switch and the share checkbox gate their dependent fields. When one is off,
        // its text fields are sent as null and its state as 0, even if the user typed something.
        val reward = alert.swComplaintReward.isChecked
        val share = contact.cbContactShare.isChecked
        return ComplaintRequest(
            placa = vehicle.etComplaintPlate.text.toString().trim().uppercase(),
            tipoVehiculo = vehicle.etComplaintTypeVehicle.text.toString(),
            marca = vehicle.etMarca.text.toString(),
            modelo = vehicle.etModelo.text.toString(),
            anio = vehicle.etAnoFab.text.toString().trim().toIntOrNull(),
            color = vehicle.etColor.text.toString(),
            motor = vehicle.etNumMotor.text.toString(),
            serie = vehicle.etNumSerie.text.toString(),
            tipoAlerta = alert.etComplaintType.text.toString(),
            fechaHecho = isoDate(alert.etComplaintDate.text.toString()),
            lugarHecho = alert.etComplaintPlace.text.toString(),
            detalle1 = alert.etComplaintDetails.text.toString(),
            recompensa = if (reward) alert.etComplaintReward.text.toString() else null,
            recompensaEstado = if (reward) 1 else 0,
            contactoCompartir = if (share) 1 else 0,
            contactoNombre = if (share) contact.etContactName.text.toString() else null,
            contactoTelefono = if (share) contact.etContactPhone.text.toString() else null,
            photos = listOf(activity.base64Image1, activity.base64Image2, activity.base64Image3).filter { it.isNotEmpty() }
        )
    }

    /** The picked day (dd/MM/yyyy) as the server's timestamp; null when no day was picked. */
    private fun isoDate(day: String): String? {
        if (day.isBlank()) return null
        // The typed parts are reordered as they are, with no padding. For example, dd/MM/yyyy
        // becomes yyyy-MM-ddT00:00:00Z, fixed at midnight UTC.
        val (d, m, y) = day.split("/")
        return "$y-$m-${d}T00:00:00Z"
    }
}
