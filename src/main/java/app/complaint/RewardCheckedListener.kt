package app.complaint

import android.view.View
import android.widget.CompoundButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** Reward switch of the complaint form: the amount field shows, and can be typed in, only while it is on. */
class RewardCheckedListener(
    private val layout: TextInputLayout,
    private val amount: TextInputEditText
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        layout.visibility = if (isChecked) View.VISIBLE else View.GONE
        // The field is disabled as well as hidden so it cannot be edited or focused while the
        // switch is off. The typed amount stays in the field.
        amount.isEnabled = isChecked
    }
}
