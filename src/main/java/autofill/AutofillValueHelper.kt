/*
 * Thin pass-throughs over ViewStructure and AutofillValue: each method reads or sets one platform
 * property, so callers can test a value's kind, read its text, or set hints, type and a child's
 * virtual autofill id.
 */
package autofill

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillValueHelper {
    fun getAutofillId(structure: ViewStructure) : AutofillId? = structure.autofillId

    fun isDateValue(value: AutofillValue) : Boolean = value.isDate

    fun isListValue(value: AutofillValue) : Boolean = value.isList

    fun isTextValue(value: AutofillValue) : Boolean = value.isText

    fun isToggleValue(value: AutofillValue) : Boolean = value.isToggle

    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) = structure
        .setAutofillHints(hints)

    /**
     * Gives the structure a virtual autofill id built from the parent's id plus childId, for
     * children that are not real views.
     */
    fun setChildAutofillId(structure: ViewStructure, parent: AutofillId, childId: Int) = structure
        .setAutofillId(parent, childId)

    fun setAutofillType(structure: ViewStructure, type: Int) = structure.setAutofillType(type)

    fun getTextValue(value: AutofillValue) : CharSequence = value.textValue
}
