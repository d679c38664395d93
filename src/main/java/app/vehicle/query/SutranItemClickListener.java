/*
 * Looks up the infraction behind a tapped Sutran record. Its falta code is logged, normalized and
 * queried in the fragment's InfraccionesViewModel, and the LiveData result goes to
 * InfractionObserver under the parent activity's lifecycle.
 */
package app.vehicle.query;

import android.view.View;

import androidx.lifecycle.LiveData;

import java.util.Locale;

import infracciones.InfraccionesViewModel;
import logging.AppLogger;
import pe.quavenia.ecar.ui.data.sources.local.models.SutranResponse;
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity;
import kotlin.text.StringsKt;

public final class SutranItemClickListener implements View.OnClickListener {
    public final SutranResponse item;
    public final VehicleFragment fragment;

    public SutranItemClickListener(SutranResponse item, VehicleFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // item is dereferenced directly, so it must be non-null.
        AppLogger.LOGGER.log("SUTRAN : " + item.getFalta() + "--");
        // A null falta is looked up as "NULL" after String.valueOf and uppercasing. Otherwise
        // surrounding whitespace is removed with Locale.ROOT casing, so " s1 " becomes "S1".
        String code = StringsKt.trim((CharSequence) String.valueOf(item.getFalta())).toString().toUpperCase(Locale.ROOT);
        InfraccionesViewModel viewModel = fragment.infraccionViewModel;
        LiveData data = viewModel.findByCodigo(code);
        IntegratedQueryActivity activity = fragment.getParentActivity();
        InfractionObserver callback = new InfractionObserver(fragment, code);
        data.observe(activity, new VehicleFragment.CallbackObserver(callback));
    }
}
