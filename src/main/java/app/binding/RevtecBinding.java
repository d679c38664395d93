/*
 * Looks up the CITV card's progress bar, result and not-found layouts and text fields once, when
 * bind is called, and keeps them in public final fields. Unlike the person binding, it does not
 * implement ViewBinding. The card itself is exposed through the public rootView field instead of a
 * getRoot method.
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
 * View binding of card_revtec, the CITV (technical inspection) card of the vehicle tab.
 */
public final class RevtecBinding {
    public final CardView rootView;
    public final ProgressBar progBarCitv;
    public final LinearLayout layoutRevtecResult;
    public final LinearLayout layoutRevtecNotFound;
    public final TextView tvRevtecPlate;
    public final TextView tvRevtecCertificate;
    public final TextView tvRevtecValidity;
    public final TextView tvRevtecResult;
    public final TextView tvRevtecState;
    public final TextView tvRevtecMsg;

    /**
     * The constructor is private, so bind is the only way in. Each child is resolved by its id
     * through FragmentVehicleBinding.need, searching under the card passed here.
     */
    private RevtecBinding(CardView rootView) {
        this.rootView = rootView;
        progBarCitv = FragmentVehicleBinding.need(rootView, R.id.prog_bar_citv);
        layoutRevtecResult = FragmentVehicleBinding.need(rootView, R.id.layout_revtec_result);
        layoutRevtecNotFound = FragmentVehicleBinding.need(rootView, R.id.layout_revtec_not_found);
        tvRevtecPlate = FragmentVehicleBinding.need(rootView, R.id.tv_revtec_plate);
        tvRevtecCertificate = FragmentVehicleBinding.need(rootView, R.id.tv_revtec_certificate);
        tvRevtecValidity = FragmentVehicleBinding.need(rootView, R.id.tv_revtec_validity);
        tvRevtecResult = FragmentVehicleBinding.need(rootView, R.id.tv_revtec_result);
        tvRevtecState = FragmentVehicleBinding.need(rootView, R.id.tv_revtec_state);
        tvRevtecMsg = FragmentVehicleBinding.need(rootView, R.id.tv_revtec_msg);
    }

    @NonNull
    public static RevtecBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the view given is not a CardView, before any child
        // lookup runs.
        return new RevtecBinding((CardView) rootView);
    }
}
