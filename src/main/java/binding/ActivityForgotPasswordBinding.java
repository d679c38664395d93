/*
 * Holds the password-reset screen's root LinearLayout and its three views. inflate creates the
 * layout without a parent, and the private constructor looks up each child once, so callers only
 * read plain fields afterwards.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.centinel.ecar.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the password reset screen (activity_forgot_password): code, new password, button.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etForgotCode, etForgotPassword;

    @NonNull
    public final MaterialButton btnActionForgot;

    /**
     * Each lookup throws if its id is missing from the layout, so a renamed or removed view shows
     * up as soon as the screen is built.
     */
    private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        etForgotCode = rootView.requireViewById(R.id.et_forgot_code);
        etForgotPassword = rootView.requireViewById(R.id.et_forgot_password);
        btnActionForgot = rootView.requireViewById(R.id.btn_action_forgot);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated detached. The LinearLayout cast fails at once if the layout's
        // root type changes.
        View root = inflater.inflate(R.layout.activity_forgot_password, null, false);
        return new ActivityForgotPasswordBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
