package autofill

import android.view.View
import android.view.autofill.AutofillManager

class AutofillViewHelper(
    @JvmField val view: View,
    @JvmField val autofillTree: CaptureCallback
) : AutofillHelper {
    @JvmField
    val autofillManager: AutofillManager

    /**
     * Throws when the system has no AutofillManager, so a built helper always holds one.
     */
    init{
        val autofillManager = view.context.getSystemService(AutofillManager::class.java)
        if (autofillManager != null)
            this.autofillManager = autofillManager
        else
            throw IllegalStateException("Autofill service could not be located.")
        // Marks the view so autofill includes it.
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
