/*
 * Opens a bottom sheet that lists every entry of the held list, sorted by infraction date, with
 * one horizontal row per entry. Each row shows the date, fault code and amount, built with the
 * fragment's createInfoColumn, followed by an eye icon. Tapping a row passes that entry to
 * SatLimaItemClickListener.
 */
package app.vehicle.query;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.centinel.ecar.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse;

public final class PapeletaListClickListener implements View.OnClickListener{
	public final VehicleFragment fragment;

	/**
	 * Raw list whose elements are cast to SatLimaPapeletaResponse, so any other element type fails
	 * with ClassCastException when the dialog is built.
	 */
	public final List papeletas;

	@Override
	public final void onClick(View view) {
		VehicleFragment vehicleFragment = this.fragment;
		List list = this.papeletas;
		int i = VehicleFragment.DEFAULT_VALUE;
		View view2 = View.inflate(vehicleFragment.getParentActivity(), R.layout.sat_lima_dialog, null);
		BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(vehicleFragment.getParentActivity(), R.style.BottomSheetDialogTheme);
		bottomSheetDialog.setContentView(view2);
		// The inflated layout must hold a LinearLayout with this id, because the cast here and the
		// addView calls below depend on it.
		ViewGroup viewGroup = (LinearLayout) view2.findViewById(R.id.layout_content);
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
		// Dates are parsed as dd/MM/yyyy. sortedWith returns a new list and leaves the held list's
		// order unchanged. An empty list gives a dialog with no rows.
		List sortedList = CollectionsKt.sortedWith(list, new InfraccionDateComparator<>(dateFormat));
		int size = sortedList.size();
		int i2 = 0;
		while (i2 < size) {
			SatLimaPapeletaResponse satLimaPapeletaResponse = (SatLimaPapeletaResponse) sortedList.get(i2);
			LinearLayout linearLayout = new LinearLayout(vehicleFragment.getParentActivity());
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setWeightSum(12.0f);
			// Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so each row spans the sheet
			// and fits its content.
			linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
			// Alternate row color depends on whether night mode is active
			int rowColor = (vehicleFragment.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? ContextCompat.getColor(vehicleFragment.getParentActivity(), R.color.md_blue_grey_700_2) : ContextCompat.getColor(vehicleFragment.getParentActivity(), R.color.md_blue_grey_50_2);
			// Only odd indexes get the tint. For example, rows 0 and 2 keep the default background
			// while rows 1 and 3 are shaded, which gives a striped list.
			if (i2 % 2 != 0) {
				linearLayout.setBackgroundColor(rowColor);
			}
			LinearLayout buildInfoRow = vehicleFragment.createInfoColumn("Fecha", satLimaPapeletaResponse.getFechaInfraccion());
			LinearLayout buildInfoRow2 = vehicleFragment.createInfoColumn("Código", satLimaPapeletaResponse.getFalta());
			LinearLayout buildInfoRow3 = vehicleFragment.createInfoColumn("Monto", String.valueOf(satLimaPapeletaResponse.getTotalPagar()));
			ImageView imageView = new ImageView(vehicleFragment.getParentActivity());
			imageView.setImageResource(R.drawable.ic_eye);
			LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(-2, -2);
			iconParams.gravity = Gravity.CENTER_VERTICAL;
			// The 12 is a right margin in pixels, not dp, so the gap changes with screen density.
			iconParams.setMargins(0, 0, 12, 0);
			imageView.setLayoutParams(iconParams);
			linearLayout.addView(buildInfoRow);
			linearLayout.addView(buildInfoRow2);
			linearLayout.addView(buildInfoRow3);
			linearLayout.addView(imageView);
			linearLayout.setOnClickListener(new PapeletaClickListener(0, vehicleFragment, satLimaPapeletaResponse));
			linearLayout.setOnClickListener(new SatLimaItemClickListener(satLimaPapeletaResponse, vehicleFragment));
			viewGroup.addView(linearLayout);
			i2++;
		}
		bottomSheetDialog.setContentView(view2);
		bottomSheetDialog.show();
	}

	/**
	 * Callers must pass a list of SatLimaPapeletaResponse. It is stored and read only when a click
	 * arrives.
	 */
	public PapeletaListClickListener(VehicleFragment vehicleFragment, List arrayList) {
		super();
		this.fragment = vehicleFragment;
		this.papeletas = arrayList;
	}
}
