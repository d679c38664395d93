/*
 * Resolves the tapped SAT Lima ticket's falta code through the fragment's InfraccionesViewModel,
 * handing the observed LiveData result to InfraccionLookup under the parent activity's lifecycle.
 */
package app.vehicle.query;

import android.view.View;

import androidx.lifecycle.LiveData;

import java.util.Locale;

import infracciones.InfraccionesViewModel;
import logging.AppLogger;
import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse;
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity;
import kotlin.text.StringsKt;

public final class SatLimaItemClickListener implements View.OnClickListener {
    public final SatLimaPapeletaResponse item;
    public final VehicleFragment fragment;

    public SatLimaItemClickListener(SatLimaPapeletaResponse item, VehicleFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // item is dereferenced without a null check, so it must be non-null.
        AppLogger.LOGGER.log("SAT LIMA: " + item.getFalta() + "--");
        // A null falta becomes "null" and is looked up as "NULL". Otherwise the code is trimmed
        // and uppercased with Locale.ROOT, so " c02 " is looked up as "C02".
        String code = StringsKt.trim((CharSequence) String.valueOf(item.getFalta())).toString().toUpperCase(Locale.ROOT);
        InfraccionesViewModel viewModel = fragment.infraccionViewModel;
        LiveData data = viewModel.findByCodigo(code);
        IntegratedQueryActivity activity = fragment.getParentActivity();
        InfraccionLookup callback = new InfraccionLookup(fragment, code);
        data.observe(activity, new VehicleFragment.CallbackObserver(callback));
    }
}
