package app.ui.clicks

import android.view.View
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity

/**
 * Vehicle button of the plate search: the screen already is the vehicle search, so a click only
 * keeps that button highlighted over the person one.
 */
class ToggleClickListener(private val activity: SearchCarActivity, private val kind: Int) : View.OnClickListener {

    /**
     * kind is not read, so every click does the same thing, and repeated clicks keep the same
     * vehicle-over-person state.
     */
    override fun onClick(view: View) {
        activity.highlightButton(activity.binding.content.btnVehicle, activity.binding.content.btnPerson)
    }
}
