/*
 * Opens DetalleAlertaActivity for one plate from the fragment's parent activity, passing the plate
 * under PLACA and the list under COMPLAINT_LIST.
 */
package app.vehicle.query;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pe.quavenia.ecar.ui.presentation.activity.detalleAlerta.DetalleAlertaActivity;

public final class PlateDetailClickListener implements View.OnClickListener {
    public final VehicleFragment fragment;
    public final String placa;
    public final List dataList;

    public PlateDetailClickListener(VehicleFragment fragment, String placa, List dataList) {
        this.fragment = fragment;
        this.placa = placa;
        this.dataList = dataList;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getParentActivity(), DetalleAlertaActivity.class);
        intent.putExtra("PLACA", placa);
        // The list is copied into a new ArrayList because putParcelableArrayListExtra takes an
        // ArrayList; its elements must be Parcelable for the extra to be written.
        intent.putParcelableArrayListExtra("COMPLAINT_LIST", new ArrayList<>((Collection) dataList));
        fragment.startActivity(intent);
    }
}
