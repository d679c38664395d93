/*
 * Resolves the tapped papeleta's infraction code through the fragment's InfraccionesViewModel. The
 * code is logged, normalized and looked up, and the returned LiveData is observed with
 * InfraccionLookupAlt under the parent activity's lifecycle.
 */
package app.vehicle.query;

import android.view.View;

import androidx.lifecycle.LiveData;

import java.util.Locale;

import infracciones.InfraccionesViewModel;
import logging.AppLogger;
import pe.quavenia.ecar.ui.data.sources.local.models.Papeleta;
import pe.quavenia.ecar.ui.presentation.activity.integratedQuery.IntegratedQueryActivity;
import kotlin.text.StringsKt;

public final class SatCallaoItemClickListener implements View.OnClickListener {
    public final Papeleta papeleta;
    public final VehicleFragment fragment;

    public SatCallaoItemClickListener(Papeleta papeleta, VehicleFragment fragment) {
        this.papeleta = papeleta;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppLogger.Logger logger = AppLogger.LOGGER;
        logger.log("SAT CALLAO: " + (papeleta != null ? papeleta.getCodInfraccion() : null) + "--");
        // A null papeleta or code becomes "null" through String.valueOf and is then looked up as
        // "NULL". Otherwise the code is trimmed and uppercased with Locale.ROOT, so " m20 " is
        // looked up as "M20" whatever the device language.
        String code = StringsKt.trim((CharSequence) String.valueOf(papeleta != null ? papeleta.getCodInfraccion() : null)).toString()
                .toUpperCase(Locale.ROOT);
        InfraccionesViewModel viewModel = fragment.infraccionViewModel;
        LiveData data = viewModel.findByCodigo(code);
        IntegratedQueryActivity activity = fragment.getParentActivity();
        InfraccionLookupAlt callback = new InfraccionLookupAlt(fragment, code);
        // The observer is bound to the activity's lifecycle, so it stops receiving updates once
        // that activity is destroyed.
        data.observe(activity, new VehicleFragment.CallbackObserver(callback));
    }
}
