package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.centinel.ecar.R

/**
 * Picker of the alert type ("VEHICULO ROBADO", "VEHICULO CON CAPTURA", "VEHICULO SOSPECHOSO"):
 * the chosen type goes to [onTypeSelected] and the dialog closes.
 */
class TypeDialogFragment(private val onTypeSelected: (String) -> Unit) : DialogFragment() {
    /** The fragment manager's constructor, for a picker it rebuilds after a rotation. */
    constructor() : this({})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt picker has lost the receiver of the choice, so it closes; the field opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismissAllowingStateLoss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val types = resources.getStringArray(R.array.complaint_alert_types)
        return AlertDialog.Builder(requireContext())
            .setTitle("Tipo de alerta")
            .setItems(types) { dialog, which ->
                onTypeSelected(types[which])
                dialog.dismiss()
            }
            .create()
    }
}
