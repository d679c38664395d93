/*
 * Binds the vehicle tab. The constructor resolves each required child through need, which throws
 * on the first absent id, and hands each card container to that card's own bind, so the nested
 * bindings are built in one pass. inflate creates the view tree and then binds it, adding it to
 * the parent only on request. The class does not implement ViewBinding, yet offers the same
 * getRoot, inflate and bind entry points.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of fragment_vehicle, the vehicle tab: plate field, search and share buttons, the
 * queries counter and the card of each lookup inside layoutEcar.
 */
public final class FragmentVehicleBinding {
    @NonNull
    private final FrameLayout rootView;
    public final TextInputEditText etPlate;
    public final MaterialButton btnSearch;
    public final MaterialButton btnShare;
    public final TextView tvQueries;
    public final LinearLayout layoutEcar;
    public final SunarpBinding layoutSunarp;
    public final RevtecBinding layoutRevtec;
    public final SoatBinding layoutSoat;
    public final ComplaintAlertBinding layoutAlertRobo;
    public final SatlimaBinding layoutSatlima;
    public final SatcallaoBinding layoutSatcallao;
    public final LidercomBinding layoutLidercom;
    public final MercanciaBinding layoutMercancia;
    public final InfoGasCardBinding layoutInfogas;
    public final SutranBinding layoutSutran;
    public final DarkCardBinding layoutDark;

    private FragmentVehicleBinding(FrameLayout root) {
        rootView = root;
        // Lookups run in declaration order, so the first missing id in this list is the one
        // reported. Each card container that is found is passed on to its card's bind.
        etPlate = need(root, R.id.et_plate);
        btnSearch = need(root, R.id.btn_search);
        btnShare = need(root, R.id.btn_share);
        tvQueries = need(root, R.id.tv_queries);
        layoutEcar = need(root, R.id.layout_ecar);
        layoutSunarp = SunarpBinding.bind(need(root, R.id.layout_sunarp));
        layoutRevtec = RevtecBinding.bind(need(root, R.id.layout_revtec));
        layoutSoat = SoatBinding.bind(need(root, R.id.layout_soat));
        layoutAlertRobo = ComplaintAlertBinding.bind(need(root, R.id.layout_alert_robo));
        layoutSatlima = SatlimaBinding.bind(need(root, R.id.layout_satlima));
        layoutSatcallao = SatcallaoBinding.bind(need(root, R.id.layout_satcallao));
        layoutLidercom = LidercomBinding.bind(need(root, R.id.layout_lidercom));
        layoutMercancia = MercanciaBinding.bind(need(root, R.id.layout_mercancia));
        layoutInfogas = InfoGasCardBinding.bind(need(root, R.id.layout_infogas));
        layoutSutran = SutranBinding.bind(need(root, R.id.layout_sutran));
        layoutDark = DarkCardBinding.bind(need(root, R.id.layout_dark));
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false resolves the root's layout attributes
        // against the parent while inflate still returns the layout's own root. With attach set to
        // true it would return the parent, which bind could not cast to FrameLayout.
        View root = inflater.inflate(R.layout.fragment_vehicle, parent, false);
        if (attachToParent) {
            // When attachToParent is true the caller must supply a parent. The root is added
            // before binding, so the child lookups behave the same either way.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleBinding bind(@NonNull View rootView) {
        return new FragmentVehicleBinding((FrameLayout) rootView);
    }

    /** The child with this id, or the NullPointerException a generated binding throws. */
    @SuppressWarnings("unchecked")
    static <T extends View> T need(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message names the id in the package:id/entry form that getResourceName returns.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked: T is inferred from the caller's target type, so a view of another
        // class fails with ClassCastException where the result is assigned, not here.
        return (T) view;
    }
}
