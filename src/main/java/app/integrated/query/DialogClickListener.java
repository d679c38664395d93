/*
 * Builds and shows a list of items when a view is clicked, and the type picks one of two layouts.
 * Type 0 sorts the SatLimaPapeletaResponse items with PapeletaDateComparator, using a "dd/MM/yyyy"
 * format, and shows each item as a tappable row in a bottom sheet owned by the fragment. Any other
 * type builds its rows inline from Papeleta items, in list order, and shows them in an
 * AlertDialog. In both layouts a row counter shades every second row, and each row holds date,
 * code and amount columns.
 */
package app.integrated.query;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.centinel.ecar.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import pe.quavenia.ecar.ui.data.sources.local.models.Papeleta;
import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * With type 0, owner must be a VehicleFragment and items SatLimaPapeletaResponse objects. Any
 * other type needs the SearchCarActivity owner with Papeleta items; the owner casts fail otherwise.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 selects the bottom-sheet layout, and every other value,
     * negatives included, selects the AlertDialog layout.
     */
    public final int type;
    /**
     * Cast at click time to VehicleFragment or Activity, depending on type; the constructor does
     * not check it.
     */
    public final Object owner;
    /**
     * Raw list whose element type has to match the type branch; it is read only when the view is
     * clicked.
     */
    public final List items;

    /**
     * Stores the arguments unchecked, so a wrong owner or item type fails only on the first click.
     */
    public DialogClickListener(Object owner, ArrayList list, int type) {
        this.type = type;
        this.owner = owner;
        this.items = list;
    }

    /**
     * Inflates sat_callao_dialog and appends one horizontal row per item to layout_content, then
     * shows the view in an AlertDialog.
     */
    private void onClickCallao(View view) {
        Activity searchCarActivity = (Activity) this.owner;
        List<Papeleta> list = this.items;
        Intrinsics.checkNotNullParameter(searchCarActivity, "this$0");
        Intrinsics.checkNotNullParameter(list, "$items");
        // Inflated with no parent, so the dialog's setView supplies the root view's final layout.
        View dialogView = View.inflate(searchCarActivity, R.layout.sat_callao_dialog, null);
        View findViewById = dialogView.findViewById(R.id.layout_content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.layout_content)");
        LinearLayout linearLayout = (LinearLayout) findViewById;
        View findViewById2 = dialogView.findViewById(R.id.cv_callao);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.cv_callao)");
        CardView cardView = (CardView) findViewById2;
        cardView.setRadius(15.0f);
        cardView.setCardElevation(10.0f);
        cardView.setUseCompatPadding(true);
        Iterator<Papeleta> it = list.iterator();
        // Zero-based row counter: rows at indices 1, 3, 5 and so on get the shaded background, and
        // rows at even indices keep the default one.
        int index = 0;
        while (it.hasNext()) {
            Papeleta next = it.next();
            LinearLayout linearLayout2 = new LinearLayout(searchCarActivity);
            linearLayout2.setOrientation(0);
            // Three columns of weight 4 each share this sum of 12, so each column gets a third of
            // the row width.
            linearLayout2.setWeightSum(12.0f);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the width and is as
            // tall as its content.
            linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            if (index % 2 != 0) {
                linearLayout2.setBackgroundColor(searchCarActivity.getResources().getColor(R.color.md_blue_grey_50));
            }
            LinearLayout linearLayout3 = new LinearLayout(searchCarActivity);
            linearLayout3.setOrientation(1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
            layoutParams.weight = 4.0f;
            linearLayout3.setLayoutParams(layoutParams);
            TextView textView = new TextView(searchCarActivity);
            textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            // 17 is Gravity.CENTER (1 for horizontal plus 16 for vertical), which centers the text
            // in its cell.
            textView.setGravity(17);
            textView.setText("Fecha");
            // Style 1 is Typeface.BOLD and is used for the column header label.
            textView.setTypeface(textView.getTypeface(), 1);
            TextView textView2 = new TextView(searchCarActivity);
            textView2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            textView2.setGravity(17);
            // A null list element gives null text here instead of throwing, so the cell stays
            // empty.
            textView2.setText(next != null ? next.getFechaPapeleta() : null);
            linearLayout3.addView(textView);
            linearLayout3.addView(textView2);
            LinearLayout linearLayout4 = new LinearLayout(searchCarActivity);
            linearLayout4.setOrientation(1);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -2);
            layoutParams2.weight = 4.0f;
            linearLayout4.setLayoutParams(layoutParams2);
            TextView textView3 = new TextView(searchCarActivity);
            textView3.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            textView3.setGravity(17);
            textView3.setText("Código");
            textView3.setTypeface(textView.getTypeface(), 1);
            TextView textView4 = new TextView(searchCarActivity);
            textView4.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            textView4.setGravity(17);
            textView4.setText(next != null ? next.getCodInfraccion() : null);
            linearLayout4.addView(textView3);
            linearLayout4.addView(textView4);
            LinearLayout linearLayout5 = new LinearLayout(searchCarActivity);
            linearLayout5.setOrientation(1);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, -2);
            layoutParams3.weight = 4.0f;
            linearLayout5.setLayoutParams(layoutParams3);
            TextView textView5 = new TextView(searchCarActivity);
            textView5.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            textView5.setGravity(17);
            textView5.setText("Monto");
            textView5.setTypeface(textView.getTypeface(), 1);
            TextView textView6 = new TextView(searchCarActivity);
            textView6.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            textView6.setGravity(17);
            textView6.setText(String.valueOf(next != null ? next.getTotalPagar() : null));
            linearLayout5.addView(textView5);
            linearLayout5.addView(textView6);
            linearLayout2.addView(linearLayout3);
            linearLayout2.addView(linearLayout4);
            linearLayout2.addView(linearLayout5);
            // Rows are appended in iteration order, so this layout shows the items unsorted.
            linearLayout.addView(linearLayout2);
            index++;
        }
        View findViewById3 = dialogView.findViewById(R.id.btn_action);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.btn_action)");
        MaterialButton materialButton = (MaterialButton) findViewById3;
        AlertDialog.Builder builder = new AlertDialog.Builder(searchCarActivity);
        builder.setIcon(R.drawable.logo_ecar_nuevo);
        builder.setTitle(searchCarActivity.getString(R.string.app_name));
        builder.setView(dialogView);
        // The dialog is created before the button is wired, so that the button's listener can be
        // handed this dialog instance.
        AlertDialog alertDialog = builder.create();
        // The button gets the app.searchcar listener with code 0 and this dialog.
        materialButton.setOnClickListener(new app.searchcar.DialogClickListener(0, alertDialog));
        alertDialog.show();
    }

    @Override
    public final void onClick(View view) {
        // The type is fixed at construction, so a given listener always opens the same kind of
        // dialog.
        switch (this.type) {
            case 0:
                onClickSatLima(view);
                break;
            default:
                onClickCallao(view);
                break;
        }
    }

    /**
     * Builds a bottom sheet from sat_lima_dialog, adds one clickable row per item sorted by date,
     * and shows it.
     */
    private void onClickSatLima(View view) {
        int none = VehicleFragment.NONE;
        BottomSheetDialog mBottomSheetDialog;
        // Inflated against the fragment's parent activity, which is also the context for the sheet
        // and every row view.
        View sheetView = View.inflate(((VehicleFragment) this.owner).getParentActivity(), R.layout.sat_lima_dialog, null);
        mBottomSheetDialog = new BottomSheetDialog(((VehicleFragment) this.owner).getParentActivity(), R.style.BottomSheetDialogTheme);
        mBottomSheetDialog.setContentView(sheetView);
        View findViewById = sheetView.findViewById(R.id.layout_content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.layout_content)");
        LinearLayout llContent = (LinearLayout) findViewById;
        // This format goes to the comparator, so items are sorted by dates written day/month/year,
        // such as "05/03/2023".
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        List<SatLimaPapeletaResponse> children = (List) this.items;
        // sortedWith returns a new sorted list, so the order of this.items itself is left
        // unchanged.
        children = CollectionsKt.sortedWith(children, new PapeletaDateComparator(dateFormat));
        int index = 0;
        for (SatLimaPapeletaResponse item : children) {
            LinearLayout ll = new LinearLayout(((VehicleFragment) this.owner).getParentActivity());
            ll.setOrientation(0);
            ll.setWeightSum(12.0f);
            ll.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            // Masking uiMode with 48 (0x30, the night-mode bits) and comparing the result with 32
            // (night yes) detects dark theme; for example, uiMode 0x21 gives 0x20, so the dark
            // shade is used.
            boolean haveResource = (((VehicleFragment) this.owner).getResources().getConfiguration().uiMode & 48) == 32;
            int color = haveResource ? ContextCompat.getColor(((VehicleFragment) this.owner).getParentActivity(), R.color.md_blue_grey_700_2) : ContextCompat.getColor(((VehicleFragment) this.owner).getParentActivity(), R.color.md_blue_grey_50_2);
            // Only odd-indexed rows get the theme-dependent shade.
            if (index % 2 != 0) {
                ll.setBackgroundColor(color);
            }
            // Each column comes from the fragment's createRow, called with a header label and the
            // item's value.
            LinearLayout infoFechaInfraccion = ((VehicleFragment) this.owner).createRow("Fecha", item.getFechaInfraccion());
            LinearLayout infoFalta = ((VehicleFragment) this.owner).createRow("Código", item.getFalta());
            LinearLayout infoTotalPagar = ((VehicleFragment) this.owner).createRow("Monto", String.valueOf(item.getTotalPagar()));
            ImageView detail = new ImageView(((VehicleFragment) this.owner).getParentActivity());
            detail.setImageResource(R.drawable.ic_eye);
            // A WRAP_CONTENT eye icon, vertically centered, with a right margin of 12 in pixel
            // units.
            LinearLayout.LayoutParams parLayout = new LinearLayout.LayoutParams(-2, -2);
            parLayout.gravity = Gravity.CENTER_VERTICAL;
            parLayout.setMargins(0, 0, 12, 0);
            detail.setLayoutParams(parLayout);
            ll.addView(infoFechaInfraccion);
            ll.addView(infoFalta);
            ll.addView(infoTotalPagar);
            ll.addView(detail);
            // The whole row is clickable, and each listener holds its own item, so a tap looks up
            // that row's code.
            ll.setOnClickListener(new app.integrated.query.SatLimaItemClickListener(item, (VehicleFragment) this.owner));
            llContent.addView(ll);
            index++;
        }
        mBottomSheetDialog.setContentView(sheetView);
        // Shown after every row has been added to layout_content.
        mBottomSheetDialog.show();
    }
}
