/*
 * Holds the sign-up screen's root ScrollView and its input views so the screen can reach them
 * without repeated lookups. inflate builds the layout without a parent and passes its root to the
 * private constructor, which resolves every child id once.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.centinel.ecar.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the sign-up screen (activity_create_user): the four fields and the button.
 */
public final class ActivityCreateUserBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText etCreateName, etCreatePhone, etCreateEmail, etCreatePassword;

    @NonNull
    public final MaterialButton btnActionCreate;

    /**
     * requireViewById throws IllegalArgumentException when an id is absent, so a layout missing
     * any of these five views fails while the screen is built rather than on first use.
     */
    private ActivityCreateUserBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        etCreateName = rootView.requireViewById(R.id.et_create_name);
        etCreatePhone = rootView.requireViewById(R.id.et_create_phone);
        etCreateEmail = rootView.requireViewById(R.id.et_create_email);
        etCreatePassword = rootView.requireViewById(R.id.et_create_password);
        btnActionCreate = rootView.requireViewById(R.id.btn_action_create);
    }

    @NonNull
    public static ActivityCreateUserBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with a null parent and is not attached, so the caller must set
        // the root as content. The cast throws ClassCastException if the layout's root is not a
        // ScrollView.
        View root = inflater.inflate(R.layout.activity_create_user, null, false);
        return new ActivityCreateUserBinding((ScrollView) root);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
