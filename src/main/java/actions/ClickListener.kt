package actions

import android.view.View
import app.vehicle.query.VehicleFragment
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity

/**
 * The main screen's "Vehículo" tab button (kind 2): marks the tab selected and shows the vehicle
 * search; the "Persona" twin is ui.clicks.ClickHandler kind 1.
 */
class ClickListener(private val kind: Int, private val activity: IntegratedQueryActivity) : View.OnClickListener {

    /**
     * Every click runs the same steps; the kind given at construction is not consulted here.
     */
    override fun onClick(view: View) {
        val include = activity.getBinding().include
        // Restyles both tab buttons before the fragment swap.
        activity.updateButtonStyles(include.btnVehicle, include.btnPerson)
        // A new VehicleFragment on each click, so tapping the tab again starts from a fresh
        // fragment.
        IntegratedQueryActivity.replaceFragment(activity, VehicleFragment())
    }
}
