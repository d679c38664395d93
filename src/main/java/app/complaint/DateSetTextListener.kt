package app.complaint

import android.app.DatePickerDialog
import android.widget.DatePicker
import pe.quavenia.ecar.ui.presentation.activity.complaint.ComplaintRegisterActivity
import java.util.Locale

/** Date picker of the complaint form: writes the chosen day (dd/MM/yyyy) into the date field. */
class DateSetTextListener(private val activity: ComplaintRegisterActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months start at 0, hence month + 1. Locale.ROOT keeps ASCII digits, and %02d
        // pads a single-digit day or month with a leading zero.
        activity.binding.layoutContent.contentStep3.etComplaintDate.setText(
            String.format(Locale.ROOT, "%02d/%02d/%04d", dayOfMonth, month + 1, year)
        )
    }
}
