/*
 * Binds the verification-code form: a ConstraintLayout holding a submit button, an input field and
 * two text views. inflate reads activity_verify_user and passes the result to bind. bind looks up
 * the four children in a fixed order and throws NullPointerException naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;

import com.google.android.material.button.MaterialButton;

public final class ButtonFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;


    public ButtonFormBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton submitButton,
        @NonNull EditText inputField,
        @NonNull TextView labelText,
        @NonNull TextView messageText) {
        this.rootView = rootView;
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the SMS-code form (activity_verify_user) and binds it.
     */
    @NonNull
    public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the form root rather than the parent. The manual
        // addView that follows needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_verify_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id; the root must be a ConstraintLayout.
     */
    @NonNull
    public static ButtonFormBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the error path names exactly the view that was
        // absent. With no et_code_verify, for example, the message names that id and the two text
        // views are never searched for.
        int id = R.id.btn_action_verify;
        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = R.id.et_code_verify;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField != null) {
                id = R.id.label_resend_code;
                TextView labelText = ViewBindings.findChildViewById(rootView, id);
                if (labelText != null) {
                    id = R.id.tv_message_verify;
                    TextView messageText = ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {
                        // A root that is not a ConstraintLayout fails this cast with
                        // ClassCastException, but only after all four children were found.
                        return new ButtonFormBinding((ConstraintLayout) rootView, submitButton,
                                inputField, labelText, messageText);
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the missing id, which is appended to the
        // fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
