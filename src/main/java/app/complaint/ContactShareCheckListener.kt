package app.complaint

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import pe.quavenia.ecar.ui.presentation.activity.complaint.ComplaintRegisterActivity

/**
 * "Compartir datos de contacto" of the complaint form: while checked the contact name and phone
 * are asked for and go with the alert.
 */
class ContactShareCheckListener(
    private val activity: ComplaintRegisterActivity,
    private val checkBox: CheckBox
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // This reads checkBox, not isChecked; the two agree when the listener is set on that same
        // box. GONE also frees the layout's space.
        activity.binding.layoutContent.contentStep2.layoutContact.visibility =
            if (checkBox.isChecked) View.VISIBLE else View.GONE
    }
}
