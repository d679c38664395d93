package app.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the form's button, input field and two text views; the constraint root is accepted but not
 * stored.
 */
public final class ButtonFormBinding {

    /**
     * Each argument is stored unchanged in the field of the same role.
     */
    public ButtonFormBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton submitButton,
        @NonNull EditText inputField,
        @NonNull TextView labelText,
        @NonNull TextView messageText) {
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.labelText = labelText;
        this.messageText = messageText;
    }

    @NonNull

    public final MaterialButton submitButton;

    @NonNull

    public final EditText inputField;

    @NonNull

    public final TextView labelText;

    @NonNull

    public final TextView messageText;

}
