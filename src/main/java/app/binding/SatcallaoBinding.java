/*
 * Resolves the SAT Callao card's children once in the constructor and keeps them in public final
 * fields. The card itself is stored as cardSatcallao rather than in a rootView field.
 * SecondaryContentBinding reads it under that name to build its cardEcarV3.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.centinel.ecar.R;

/**
 * View binding of card_satcallao, the SAT Callao tickets card of the vehicle tab; the card itself
 * (cardSatcallao) opens the list of tickets.
 */
public final class SatcallaoBinding {
    public final CardView cardSatcallao;
    public final ProgressBar progBarSatcallao;
    public final LinearLayout layoutSatcallaoResult;
    public final LinearLayout layoutSatcallaoNotFound;
    public final TextView tvSatcallaoPlate;
    public final TextView tvSatcallaoCount;
    public final TextView tvSatcallaoOwe;
    public final TextView tvSatcallaoMsg;

    /**
     * Only bind calls this constructor. The card passed in becomes cardSatcallao and is the view
     * under which every id is searched.
     */
    private SatcallaoBinding(CardView rootView) {
        cardSatcallao = rootView;
        progBarSatcallao = FragmentVehicleBinding.need(rootView, R.id.prog_bar_satcallao);
        layoutSatcallaoResult = FragmentVehicleBinding.need(rootView, R.id.layout_satcallao_result);
        layoutSatcallaoNotFound = FragmentVehicleBinding.need(rootView, R.id.layout_satcallao_not_found);
        tvSatcallaoPlate = FragmentVehicleBinding.need(rootView, R.id.tv_satcallao_plate);
        tvSatcallaoCount = FragmentVehicleBinding.need(rootView, R.id.tv_satcallao_count);
        tvSatcallaoOwe = FragmentVehicleBinding.need(rootView, R.id.tv_satcallao_owe);
        tvSatcallaoMsg = FragmentVehicleBinding.need(rootView, R.id.tv_satcallao_msg);
    }

    @NonNull
    public static SatcallaoBinding bind(@NonNull View rootView) {
        // A view that is not a CardView fails here with ClassCastException, so no lookup runs.
        return new SatcallaoBinding((CardView) rootView);
    }
}
