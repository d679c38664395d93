package app.searchcar

import alert.render.EcarUtil
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.centinel.ecar.R
import pe.quavenia.ecar.ui.data.sources.local.models.Papeleta

/** The SAT Callao fines of the searched plate: one row per ticket with its date, code and amount. */
class CarAlertResultFragment(private val entry: AccessControlEntry<Papeleta>) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing totalPagar is shown as 0. Each row is the date, the offence code and "S/ "
        // with the formatted amount; the rows take no clicks.
        val rows = entry.list.map { "${it.fechaPapeleta}   ${it.codInfraccion}   S/ ${EcarUtil.formatAmount(it.totalPagar ?: 0.0)}" }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.card_title_satcallao)
            .setItems(rows.toTypedArray(), null)
            .setPositiveButton(R.string.vehicle_close, null)
            .create()
    }
}
