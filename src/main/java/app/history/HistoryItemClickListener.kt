/*
 * Turns a tap on a history row into an action picked by the entry's type code. Codes 1 to 3 open
 * IntegratedQueryActivity with the saved value under a key that matches the query kind, then
 * finish the history screen so it is dropped from the back stack. Code 4 stays on the screen and
 * shows a dialog built from the saved photo, plate and three yes/no flags; its buttons either
 * dismiss it or pass the entry to ReportClickListener. Any other code does nothing.
 */
package app.history

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView

import com.centinel.ecar.R
import com.google.android.material.button.MaterialButton

import alert.render.EcarUtil
import app.complaints.HistoryAdapter
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import common.DismissClickListener

import pe.quavenia.ecar.data.local.entity.SearchHistory
import pe.quavenia.ecar.ui.presentation.activity.history.HistorialActivity
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity

class HistoryItemClickListener(private val adapter: HistoryAdapter, private val activity: HistorialActivity) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes straight into the adapter's list, so the rows shown must match
        // adapter.data; the id argument is not used.
        val item = adapter.data[position]
        val type = item.type
        // 1: plate query, 2: document id query, 3: VIN query, 4: vehicle info dialog
        when (type) {
            // VIN and plate queries both open the "vehiculo" fragment and differ only in the
            // extra's key, "vin" versus "plate".
            3 -> {
                val intent = Intent(activity, IntegratedQueryActivity::class.java)
                intent.putExtra("vin", item.value)
                intent.putExtra("fragmentType", "vehiculo")
                activity.startActivity(intent)
                activity.finish()
            }

            // A document id query is the only case that opens the "persona" fragment.
            2 -> {
                val intent = Intent(activity, IntegratedQueryActivity::class.java)
                intent.putExtra("documentId", item.value)
                intent.putExtra("fragmentType", "persona")
                activity.startActivity(intent)
                activity.finish()
            }

            1 -> {
                val intent = Intent(activity, IntegratedQueryActivity::class.java)
                intent.putExtra("plate", item.value)
                intent.putExtra("fragmentType", "vehiculo")
                activity.startActivity(intent)
                activity.finish()
            }
            4 -> {
                // The layout is inflated with no parent because the dialog becomes its host
                // through setView.
                val view1: View =
                    View.inflate(activity, R.layout.dialog_vehicle_info, null)
                val cvPhoto: CardView =
                    view1.findViewById<View>(R.id.cv_photo) as CardView
                cvPhoto.radius = 15f
                cvPhoto.cardElevation = 10f
                cvPhoto.useCompatPadding = true
                val cvInfo: CardView = view1.findViewById<View>(R.id.cv_info) as CardView
                cvInfo.radius = 15f
                cvInfo.cardElevation = 10f
                cvInfo.useCompatPadding = true
                val ivVehicle: ImageView = view1.findViewById<View>(R.id.vehicleImageView) as ImageView
                val tvPlate: TextView = view1.findViewById<View>(R.id.tv_plate) as TextView
                val ivSoat: ImageView = view1.findViewById<View>(R.id.iv_soat) as ImageView
                val ivRevisionT: ImageView = view1.findViewById<View>(R.id.iv_citv) as ImageView
                val ivLunasP: ImageView = view1.findViewById<View>(R.id.iv_dark) as ImageView
                val mbtnOK: MaterialButton = view1.findViewById<View>(R.id.btn_ok) as MaterialButton
                val mbtnReport: MaterialButton = view1.findViewById<View>(R.id.btn_report) as MaterialButton
                // If the stored photo cannot be turned into a bitmap and the helper returns null,
                // the app logo is shown instead.
                val bitmap: Bitmap? = EcarUtil.base64ToBitmap(item.photo)
                if (bitmap != null)
                    ivVehicle.setImageBitmap(bitmap)
                else
                    ivVehicle.setImageResource(R.drawable.logo_ecar_go2)
                // For code 4 the saved value is treated as the plate.
                tvPlate.text = "Placa: ${item.value}"
                // A flag counts as passed only when it equals exactly 1. For example, soat = 1
                // shows icon_check2, while soat = 0 or 2 shows icon_x.
                ivSoat.setImageResource(if (item.soat == 1) R.drawable.icon_check2 else R.drawable.icon_x)
                ivRevisionT.setImageResource(if (item.revisionT == 1) R.drawable.icon_check2 else R.drawable.icon_x)
                // This is the same rule with the condition inverted: any value other than 1 shows
                // the cross.
                ivLunasP.setImageResource(if (item.lunasP != 1) R.drawable.icon_x else R.drawable.icon_check2)
                val builder = AlertDialogBuilder(
                    activity
                )
                    .setTitle("ECar GO")
                    .setIcon(R.drawable.logo_ecar_go2)
                    .setView(view1)
                val dialog: AlertDialog = builder.create()
                dialog.show()
                // Both listeners are attached after create() because each needs the dialog
                // instance so it can close it.
                mbtnOK.setOnClickListener(DismissClickListener(dialog, 0))
                // The report handler gets the activity, the tapped entry and the open dialog.
                mbtnReport.setOnClickListener(ReportClickListener(activity, item, dialog))
            }
            else -> {}
        }
    }
}
