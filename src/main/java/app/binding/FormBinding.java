/*
 * Bundles one checkbox with three Material text input fields. The constructor only stores the four
 * references it is given, in parameter order, and does no view lookup or null check.
 */
package app.binding;

import android.widget.CheckBox;

import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding {
    public final CheckBox checkBox;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;

    public FormBinding(CheckBox checkBox, TextInputEditText firstInput,
            TextInputEditText secondInput, TextInputEditText thirdInput) {
        this.checkBox = checkBox;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }
}
