/*
 * Builds and shows a bottom sheet listing SAT Callao papeletas, sorted by a date comparator using
 * the dd/MM/yyyy pattern. Each papeleta gets one row with date, code and amount columns from the
 * fragment's createInfoColumn helper, plus an eye icon. Tapping a row hands that papeleta to
 * SatCallaoItemClickListener for the infraction lookup. The list is sorted and rendered afresh on
 * every click, so the dialog reflects the list's contents at that moment.
 */
package app.vehicle.query;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.centinel.ecar.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import pe.quavenia.ecar.ui.data.sources.local.models.Papeleta;

public final class SatCallaoDialogClickListener implements View.OnClickListener {
    public final VehicleFragment fragment;
    public final List items;

    public SatCallaoDialogClickListener(VehicleFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        // Inflated with a null parent, so the root's layout params are only resolved once the
        // dialog attaches the view.
        View dialogView = View.inflate(fragment.getParentActivity(), R.layout.sat_callao_dialog, null);
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.getParentActivity(),
                R.style.BottomSheetDialogTheme);
        dialog.setContentView(dialogView);
        View contentView = dialogView.findViewById(R.id.layout_content);
        ViewGroup content = (LinearLayout) contentView;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        // sortedWith returns a new sorted list and leaves items in its original order.
        List sorted = CollectionsKt.sortedWith(items, new PapeletaDateComparator<>(format));
        int size = sorted.size();
        for (int index = 0; index < size; index++) {
            Papeleta papeleta = (Papeleta) sorted.get(index);
            LinearLayout row = new LinearLayout(fragment.getParentActivity());
            // Orientation 0 is horizontal. A weight sum of 12 is shared among weighted children,
            // and -1 by -2 means match_parent width by wrap_content height.
            row.setOrientation(0);
            row.setWeightSum(12.0F);
            row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            // darker stripe color when the night UI mode is active
            int stripeColor = (fragment.getResources().getConfiguration().uiMode & 0x30) == 32
                    ? ContextCompat.getColor(fragment.getParentActivity(), R.color.md_blue_grey_700_2)
                    : ContextCompat.getColor(fragment.getParentActivity(), R.color.md_blue_grey_50_2);
            // Only odd indexes get the stripe, so rows 1, 3 and 5 are shaded while rows 0, 2 and 4
            // keep the default background.
            if (index % 2 != 0) {
                row.setBackgroundColor(stripeColor);
            }
            // A null papeleta yields null column values instead of throwing.
            LinearLayout dateColumn = fragment.createInfoColumn("Fecha", papeleta != null ? papeleta.getFechaPapeleta() : null);
            LinearLayout codeColumn = fragment.createInfoColumn("C\u00f3digo", papeleta != null ? papeleta.getCodInfraccion() : null);
            // When papeleta or its total is null, String.valueOf turns it into the text "null",
            // which is what the amount column shows.
            LinearLayout amountColumn = fragment.createInfoColumn("Monto", String.valueOf(papeleta != null ? papeleta.getTotalPagar() : null));
            ImageView eyeIcon = new ImageView(fragment.getParentActivity());
            eyeIcon.setImageResource(R.drawable.ic_eye);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            // Gravity 16 is vertical centering, and the 12 pixel right margin keeps the icon off
            // the row's edge.
            params.gravity = 16;
            params.setMargins(0, 0, 12, 0);
            eyeIcon.setLayoutParams(params);
            row.addView(dateColumn);
            row.addView(codeColumn);
            row.addView(amountColumn);
            row.addView(eyeIcon);
            row.setOnClickListener(new SatCallaoItemClickListener(papeleta, fragment));
            content.addView(row);
        }
        dialog.setContentView(dialogView);
        dialog.show();
    }
}
