/*
 * Binds the settings content. The private constructor resolves each card, switch, field and button
 * through find, whose check stops at the first absent id, and bind only casts the root and calls
 * the constructor. The loading overlay has no class of its own; it is wrapped as a ViewBinding
 * whose getRoot returns that view. The SUNARP e-mail and password fields are the ones
 * GalleryClickListener reads for the SUNARP user registration.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of the settings content (content_settings): the cards the feature flags hide, the
 * lookup and dark-mode switches, the SUNARP user form and its status, WhatsApp and the loading
 * overlay.
 */
public final class IncludeSettingsBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    /**
     * Several fields share one declaration. Each is still final and set exactly once in the
     * constructor, in the same order as listed here.
     */
    public final MaterialCardView cvSettingsSunarp, cvSettingsSatCallao, cvSettingsSutran,
            cvSettingsInfogas, cvSettingsLidercon, cvSettingsAfocatNh, cvSettingsMtcMercancia;
    public final SwitchMaterial swSunarp, swAtuAuthorization, swAfocatNhorizonte, swRevtecLidercom,
            swSatCallao, swSatTrujillo, swMtcMercancia, swInfogas, swSutran, swDarkmode;
    public final TextView tvSunarpUserValidate;
    public final EditText etSunarpEmail, etSunarpPassword;
    public final MaterialButton btnActionRegisterSunarp, whatsappButton;
    public final ImageView ivDarkModeIcon;
    /** The loading overlay, shown while the SUNARP validation runs. */
    public final ViewBinding loadingLayout;

    private IncludeSettingsBinding(@NonNull FrameLayout rootView) {
        // rootView must be assigned before any find call, because find searches under this field;
        // moving the assignment lower would start every lookup from null.
        this.rootView = rootView;
        cvSettingsSunarp = find(R.id.cv_settings_sunarp);
        cvSettingsSatCallao = find(R.id.cv_settings_sat_callao);
        cvSettingsSutran = find(R.id.cv_settings_sutran);
        cvSettingsInfogas = find(R.id.cv_settings_infogas);
        cvSettingsLidercon = find(R.id.cv_settings_lidercon);
        cvSettingsAfocatNh = find(R.id.cv_settings_afocat_nh);
        cvSettingsMtcMercancia = find(R.id.cv_settings_mtc_mercancia);
        swSunarp = find(R.id.sw_sunarp);
        swAtuAuthorization = find(R.id.sw_atu_authorization);
        swAfocatNhorizonte = find(R.id.sw_afocat_nhorizonte);
        swRevtecLidercom = find(R.id.sw_revtec_lidercom);
        swSatCallao = find(R.id.sw_sat_callao);
        swSatTrujillo = find(R.id.sw_sat_trujillo);
        swMtcMercancia = find(R.id.sw_mtc_mercancia);
        swInfogas = find(R.id.sw_infogas);
        swSutran = find(R.id.sw_sutran);
        swDarkmode = find(R.id.sw_darkmode);
        tvSunarpUserValidate = find(R.id.tv_sunarp_user_validate);
        etSunarpEmail = find(R.id.et_sunarp_email);
        etSunarpPassword = find(R.id.et_sunarp_password);
        btnActionRegisterSunarp = find(R.id.btn_action_register_sunarp);
        whatsappButton = find(R.id.whatsapp_button);
        ivDarkModeIcon = find(R.id.iv_dark_mode_icon);
        // Kept as a local so the lambda below captures the view that was already found, with no
        // lookup repeated on each getRoot call.
        View loading = find(R.id.loading_layout);
        // ViewBinding declares only getRoot, so a lambda can implement it; callers reach the
        // overlay through loadingLayout.getRoot().
        loadingLayout = () -> loading;
    }

    /** Throws NullPointerException naming the id when the layout lacks the view. */
    private <T extends View> T find(int id) {
        // Generic over T: the caller's field type decides the cast, so a view of another class
        // fails with ClassCastException at that assignment.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSettingsBinding bind(@NonNull View rootView) {
        // The cast is the only check before the lookups: a root that is not a FrameLayout fails
        // with ClassCastException before any id is searched.
        return new IncludeSettingsBinding((FrameLayout) rootView);
    }
}
