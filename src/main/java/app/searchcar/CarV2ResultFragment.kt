package app.searchcar

import alert.render.EcarUtil
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.centinel.ecar.R
import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse

/** The SAT Lima fines of the searched plate: one row per ticket with its date, code and amount. */
class CarV2ResultFragment() : DialogFragment() {
    /** The rows go in the arguments, from which the fragment manager rebuilds the dialog after a rotation. */
    constructor(entry: AccessControlEntry<SatLimaPapeletaResponse>) : this() {
        val rows = entry.list.map { "${it.fechaInfraccion}   ${it.falta}   S/ ${EcarUtil.formatAmount(it.importe)}" }
        arguments = Bundle().apply { putStringArray("rows", rows.toTypedArray()) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.card_title_satlima)
            .setItems(requireArguments().getStringArray("rows"), null)
            .setPositiveButton(R.string.vehicle_close, null)
            .create()
    }
}
