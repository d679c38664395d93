/*
 * Binds the plate search screen in one pass. bind casts the root, and the private constructor
 * looks up each direct view and each card root by id. It then hands every card root to that card's
 * own bind, so the nested bindings resolve their children at the same moment. The loading
 * ProgressBar and three card roots are wrapped as ViewBinding lambdas, so callers can treat them
 * like any other binding through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.centinel.ecar.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import static app.binding.FragmentVehicleBinding.need;

/**
 * View binding of content_search_car, the plate search of SearchCarActivity: the person and
 * vehicle buttons, the plate field, search and share, the queries label, the loading panel and
 * one card per lookup. cardSatLima, cardEcarV3 and sutranSection are the SAT Lima, SAT Callao and
 * SUTRAN cards as bindings of their root.
 */
public final class SecondaryContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    public final MaterialButton btnPerson;
    public final MaterialButton btnVehicle;
    public final ImageView ivSettings;
    public final TextInputEditText plateInput;
    public final MaterialButton btnSearch;
    public final MaterialButton btnShare;
    public final TextView tvShowCurrentPlan;
    public final TextView queriesLabel;
    public final ViewBinding loadingPanel;
    public final ComplaintAlertBinding layoutAlertRobo;
    public final SunarpBinding layoutSunarp;
    public final RevtecBinding layoutRevtec;
    public final SoatBinding layoutSoat;
    public final NhorizonteCardBinding layoutAfocat;
    public final SatlimaBinding layoutSatlima;
    public final SatcallaoBinding layoutSatcallao;
    public final LidercomBinding layoutLidercom;
    public final MercanciaBinding layoutMercancia;
    public final InfoGasCardBinding layoutInfogas;
    public final SutranBinding layoutSutran;
    public final DarkCardBinding layoutDark;
    public final ViewBinding cardSatLima;
    public final ViewBinding cardEcarV3;
    public final ViewBinding sutranSection;
    public final FrameLayout constraintLayoutHomeBenefits;
    public final ViewPager2 viewPagerHomeBenefits;

    private SecondaryContentBinding(LinearLayout root) {
        rootView = root;
        btnPerson = need(root, R.id.btn_person);
        btnVehicle = need(root, R.id.btn_vehicle);
        ivSettings = need(root, R.id.iv_settings);
        plateInput = need(root, R.id.plate_input);
        btnSearch = need(root, R.id.btn_search);
        btnShare = need(root, R.id.btn_share);
        tvShowCurrentPlan = need(root, R.id.tv_show_current_plan);
        queriesLabel = need(root, R.id.queries_label);
        // The loading panel is a bare ProgressBar. The lambda on the next line makes it a
        // ViewBinding whose getRoot returns that bar, which works because getRoot is ViewBinding's
        // only method.
        ProgressBar loading = need(root, R.id.loading_panel);
        loadingPanel = () -> loading;
        // Each card's own bind runs here, so its children are resolved as part of this constructor
        // rather than on first access.
        layoutAlertRobo = ComplaintAlertBinding.bind(need(root, R.id.layout_alert_robo));
        layoutSunarp = SunarpBinding.bind(need(root, R.id.layout_sunarp));
        layoutRevtec = RevtecBinding.bind(need(root, R.id.layout_revtec));
        layoutSoat = SoatBinding.bind(need(root, R.id.layout_soat));
        layoutAfocat = NhorizonteCardBinding.bind(need(root, R.id.layout_afocat));
        layoutSatlima = SatlimaBinding.bind(need(root, R.id.layout_satlima));
        layoutSatcallao = SatcallaoBinding.bind(need(root, R.id.layout_satcallao));
        layoutLidercom = LidercomBinding.bind(need(root, R.id.layout_lidercom));
        layoutMercancia = MercanciaBinding.bind(need(root, R.id.layout_mercancia));
        layoutInfogas = InfoGasCardBinding.bind(need(root, R.id.layout_infogas));
        layoutSutran = SutranBinding.bind(need(root, R.id.layout_sutran));
        layoutDark = DarkCardBinding.bind(need(root, R.id.layout_dark));
        // These three lambdas read the layoutSatlima, layoutSatcallao and layoutSutran fields. As
        // blank finals, those fields must already be assigned before a lambda in the constructor
        // can name them, so moving these lines above the bind calls that set them would not
        // compile.
        cardSatLima = () -> layoutSatlima.rootView;
        cardEcarV3 = () -> layoutSatcallao.cardSatcallao;
        sutranSection = () -> layoutSutran.cardView;
        constraintLayoutHomeBenefits = need(root, R.id.constraint_layout_home_benefits);
        viewPagerHomeBenefits = need(root, R.id.view_pager_home_benefits);
    }

    /**
     * Returns the LinearLayout that was given to bind.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecondaryContentBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout fails here with ClassCastException, before any lookup
        // runs.
        return new SecondaryContentBinding((LinearLayout) rootView);
    }
}
