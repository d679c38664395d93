package app.searchcar

import alert.render.EcarUtil
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.centinel.ecar.R
import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse

/** The SAT Lima fines of the searched plate: one row per ticket with its date, code and amount. */
class CarV2ResultFragment(private val entry: AccessControlEntry<SatLimaPapeletaResponse>) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // importe is formatted as it is, without a default for a missing value. The rows have no
        // click listener and only show the tickets.
        val rows = entry.list.map { "${it.fechaInfraccion}   ${it.falta}   S/ ${EcarUtil.formatAmount(it.importe)}" }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.card_title_satlima)
            .setItems(rows.toTypedArray(), null)
            .setPositiveButton(R.string.vehicle_close, null)
            .create()
    }
}
