/*
 * Bundles the login screen's root ConstraintLayout with its button, two text fields, WhatsApp
 * icon, new-user row and four text views. The class has no inflate or bind method. It does no
 * lookup and no null check of its own: the @NonNull marks are annotations only and reject nothing
 * at run time.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the login screen (activity_login): the views LoginActivity looks up itself and
 * hands to the constructor.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnActionLogin;

    @NonNull
    public final EditText etLoginPassword;

    @NonNull
    public final EditText etLoginPhone;

    @NonNull
    public final ImageView ivWhatsapp;

    @NonNull
    public final LinearLayout layoutLoginNewUser;

    @NonNull
    public final TextView tvLoginContact;

    @NonNull
    public final TextView tvLoginForgotPassword;

    @NonNull
    public final TextView tvLoginNewUser;

    @NonNull
    public final TextView tvVersionApp;

    /**
     * Parameters are stored in the order given. Two views of the same type swapped at the call
     * site (the two EditTexts, or any of the four TextViews) still compile and bind silently to
     * the wrong fields.
     */
    public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnActionLogin,
            @NonNull EditText etLoginPassword, @NonNull EditText etLoginPhone, @NonNull ImageView ivWhatsapp,
            @NonNull LinearLayout layoutLoginNewUser, @NonNull TextView tvLoginContact,
            @NonNull TextView tvLoginForgotPassword, @NonNull TextView tvLoginNewUser,
            @NonNull TextView tvVersionApp) {
        this.rootView = rootView;
        this.btnActionLogin = btnActionLogin;
        this.etLoginPassword = etLoginPassword;
        this.etLoginPhone = etLoginPhone;
        this.ivWhatsapp = ivWhatsapp;
        this.layoutLoginNewUser = layoutLoginNewUser;
        this.tvLoginContact = tvLoginContact;
        this.tvLoginForgotPassword = tvLoginForgotPassword;
        this.tvLoginNewUser = tvLoginNewUser;
        this.tvVersionApp = tvVersionApp;
    }

    /**
     * Returns the root exactly as it was passed in. Nothing here checks that the other views are
     * its descendants.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
