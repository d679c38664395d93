/*
 * On a row tap, logs the item's code, trims it, upper-cases it and looks it up through the
 * fragment's infraccionViewModel. The resulting LiveData is observed through an ObserverWrapper
 * around an InfraccionEntityHandler that is given the fragment and the normalized code.
 */
package app.integrated.query;

import android.view.View;

import androidx.lifecycle.LiveData;

import java.util.Locale;

import logging.AppLogger;
import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SatLimaItemClickListener implements View.OnClickListener {
    public final SatLimaPapeletaResponse item;
    public final VehicleFragment fragment;

    public SatLimaItemClickListener(SatLimaPapeletaResponse satLimaPapeletaResponse, VehicleFragment vehicleFragment) {
        this.item = satLimaPapeletaResponse;
        this.fragment = vehicleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int none = VehicleFragment.NONE;
        SatLimaPapeletaResponse satLimaPapeletaResponse = this.item;
        Intrinsics.checkNotNullParameter(satLimaPapeletaResponse, "$item");
        final VehicleFragment vehicleFragment = this.fragment;
        Intrinsics.checkNotNullParameter(vehicleFragment, "this$0");
        StringBuilder sb = new StringBuilder("SAT LIMA: ");
        String falta = satLimaPapeletaResponse.getFalta();
        // The Object cast makes a null code append as the text "null" instead of throwing.
        sb.append((Object) falta);
        sb.append("--");
        AppLogger.instance.log(sb.toString());
        // String.valueOf turns a null code into "null", so the lookup always gets a string, for
        // example " a01 " becomes "A01".
        String obj = StringsKt.trim((CharSequence) String.valueOf(satLimaPapeletaResponse.getFalta())).toString();
        // Locale.ROOT keeps the upper-casing independent of the device locale, so the same code
        // always maps to the same key.
        String upperCase = obj.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        // Each tap calls observe once more, adding another observer to the returned LiveData.
        LiveData findByCodigo = vehicleFragment.infraccionViewModel.findByCodigo(upperCase);
        // The observer is bound to the fragment's view, so it ends with the tab.
        findByCodigo.observe(vehicleFragment.getViewLifecycleOwner(),
                new VehicleFragment.ObserverWrapper(new InfraccionEntityHandler(vehicleFragment, upperCase)));
    }
}
