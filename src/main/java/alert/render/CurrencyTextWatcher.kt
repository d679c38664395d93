package alert.render

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

class CurrencyTextWatcher(
    text: TextInputEditText?,
    private val locale: Locale?
) : TextWatcher {
    private val editTextRef = WeakReference<EditText>(text)

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(s: Editable) {
        val editText = editTextRef.get() ?: return
        // Detached while rewriting so setText does not re-enter this method endlessly.
        editText.removeTextChangedListener(this)

        // Strips everything but digits (the "S/" symbol, commas, dots and the no-break space the
        // es-PE format puts after "S/"), so only digits remain, read as cents.
        val cleanString = s.toString()
            .replace("[^0-9]".toRegex(), "")
        // Nothing to format once every digit has been deleted
        if (cleanString.isEmpty()) {
            // Must reattach on this early exit too, or formatting stops for good.
            editText.addTextChangedListener(this)
            return
        }
        // Digits are treated as cents: typing "1234" gives 12.34, then formatted in the given
        // locale.
        val parsed = BigDecimal(cleanString)
            .setScale(2, BigDecimal.ROUND_FLOOR)
            .divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)
        val formatted = NumberFormat
            .getCurrencyInstance(locale)
            .format(parsed)

        editText.setText(formatted)
        // Keeps the cursor at the end so the next digit appends.
        editText.setSelection(formatted.length)
        editText.addTextChangedListener(this)
    }
}
