/*
 * Handles two Sutran-related clicks chosen by type, with the target and Serializable argument cast
 * per case; the constructor takes type as its last parameter. Type 0 builds a bottom sheet listing
 * SutranResponse records sorted by a dd/MM/yyyy date comparator. Each record gets one striped row
 * with date, code and rating columns plus an eye icon, and tapping the row opens
 * SutranItemClickListener for that record. Any other type opens DetalleAlertaActivity from
 * SearchCarActivity for the plate string given as the argument.
 */
package app.vehicle.query;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.centinel.ecar.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import logging.AppLogger;
import pe.quavenia.ecar.ui.data.sources.local.models.SutranResponse;
import pe.quavenia.ecar.ui.presentation.activity.detalleAlerta.DetalleAlertaActivity;
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity;

public final class SutranClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Serializable argument;

    public SutranClickListener(Object target, Serializable argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                VehicleFragment fragment = (VehicleFragment) target;
                // In this case the argument must be an ArrayList; any other Serializable fails the
                // cast.
                ArrayList outputList = (ArrayList) argument;
                AppLogger.LOGGER.log("Click Sutran");
                View dialogView = View.inflate(fragment.getParentActivity(), R.layout.sutran_dialog, null);
                BottomSheetDialog dialog = new BottomSheetDialog(fragment.getParentActivity(),
                        R.style.BottomSheetDialogTheme);
                dialog.setContentView(dialogView);
                View contentView = dialogView.findViewById(R.id.layout_content);
                ViewGroup content = (LinearLayout) contentView;
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                // Sorting works on a copy, so the list passed in keeps its order.
                List sorted = CollectionsKt.sortedWith(outputList, new SutranDateComparator<>(format));
                int size = sorted.size();
                for (int index = 0; index < size; index++) {
                    SutranResponse response = (SutranResponse) sorted.get(index);
                    LinearLayout row = new LinearLayout(fragment.getParentActivity());
                    // Horizontal row, match_parent wide and wrap_content tall, with a weight sum
                    // of 12 shared by the weighted column views.
                    row.setOrientation(0);
                    row.setWeightSum(12.0F);
                    row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    // darker stripe color when the night UI mode is active
                    int stripeColor = (fragment.getResources().getConfiguration().uiMode & 0x30) == 32
                            ? ContextCompat.getColor(fragment.getParentActivity(), R.color.md_blue_grey_700_2)
                            : ContextCompat.getColor(fragment.getParentActivity(), R.color.md_blue_grey_50_2);
                    // Striping applies to odd indexes only; with three records, only the middle
                    // row is shaded.
                    if (index % 2 != 0) {
                        row.setBackgroundColor(stripeColor);
                    }
                    // response is dereferenced without a null check, so every list element must be
                    // non-null.
                    LinearLayout dateColumn = fragment.createInfoColumn("Fecha", response.getFecha());
                    LinearLayout codeColumn = fragment.createInfoColumn("C\u00f3digo", response.getFalta());
                    LinearLayout ratingColumn = fragment.createInfoColumn("Calificaci\u00f3n", response.getCalificacion());
                    ImageView eyeIcon = new ImageView(fragment.getParentActivity());
                    eyeIcon.setImageResource(R.drawable.ic_eye);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    // Gravity 16 centers the icon vertically; the right margin is 12 pixels.
                    params.gravity = 16;
                    params.setMargins(0, 0, 12, 0);
                    eyeIcon.setLayoutParams(params);
                    row.addView(dateColumn);
                    row.addView(codeColumn);
                    row.addView(ratingColumn);
                    row.addView(eyeIcon);
                    // Each row gets its own listener bound to that record and the same fragment.
                    row.setOnClickListener(new SutranItemClickListener(response, fragment));
                    content.addView(row);
                }
                dialog.setContentView(dialogView);
                dialog.show();
                return;
            }
            default: {
                // The target is cast to SearchCarActivity and used as the Context that launches
                // the detail screen.
                Context context = (SearchCarActivity) target;
                String placa = (String) argument;
                Intent intent = new Intent(context, DetalleAlertaActivity.class);
                // Only the plate extra is sent on this path, with no complaint list.
                intent.putExtra("PLACA", placa);
                context.startActivity(intent);
                return;
            }
        }
    }
}
