/*
 * Dispatches a view click to one of two actions chosen by an integer type. The target and argument
 * are held as untyped objects and cast inside onClick on each click. A wrong pairing of type and
 * objects therefore surfaces only as a ClassCastException at click time, not at construction.
 */
package app.vehicle.query;

import android.view.View;

import kotlin.jvm.functions.Function1;
import repository.ItemModel;
import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse;

/**
 * Type 0 needs a VehicleFragment and a SatLimaPapeletaResponse; any other type needs a
 * Function1 and an ItemModel.
 */
public final class PapeletaClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public PapeletaClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                VehicleFragment fragment = (VehicleFragment) target;
                SatLimaPapeletaResponse response = (SatLimaPapeletaResponse) argument;
                // The ticket's falta text is what the fragment receives, so the dialog is driven
                // by that code alone.
                String falta = response.getFalta();
                fragment.showInfraccionDialog(falta);
                return;
            }
            default: {
                Function1 onItemClick = (Function1) target;
                ItemModel item = (ItemModel) argument;
                // getCode() is dereferenced with toString(), so a null code throws here; the
                // callback always receives the code as a string.
                onItemClick.invoke(item.getCode().toString());
                return;
            }
        }
    }
}
