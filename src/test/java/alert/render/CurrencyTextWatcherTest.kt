package alert.render

import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** The reward field of the alert form: typed digits are cents, shown in soles (es-PE). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CurrencyTextWatcherTest {
    @Test
    fun typingDigitsAfterTheFormattedAmountKeepsFormatting() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val field = TextInputEditText(context)
        // Locale uppercases the country, so "pe" is read as PE.
        field.addTextChangedListener(CurrencyTextWatcher(field, Locale("es", "pe")))
        field.setText("S/0.00")
        // es-PE puts a no-break space after "S/": the next keys must not trip on it.
        field.append("1")
        field.append("5")
        // Dropping everything but digits and the dot ignores the spacing: 1 then 5 typed after
        // 0.00 give 0.15, cents shifting in from the right.
        assertEquals("0.15", field.text.toString().replace(Regex("[^0-9.]"), ""))
        // The currency prefix must stay in front after the keys.
        assertEquals("S/", field.text.toString().take(2))
    }
}
