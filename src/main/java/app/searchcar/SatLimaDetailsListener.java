/*
 * Builds and shows a dialog that lists records when a view is clicked. The activity and the list
 * are captured at construction. On each click the sat_lima_dialog layout is inflated fresh, one
 * horizontal row per record is appended to its layout_content container, and the dialog's
 * btn_action is wired to a kind 0 VerifyUserClickListener that dismisses that same dialog. Nothing
 * is kept between clicks, so each tap creates a new dialog.
 */
package app.searchcar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.centinel.ecar.R;
import com.google.android.material.button.MaterialButton;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse;
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity;

public final class SatLimaDetailsListener implements View.OnClickListener {
    /**
     * Used for inflation, resources, view creation and the dialog itself; it must be non-null by
     * the time of the click.
     */
    public final SearchCarActivity activity;
    /**
     * Raw list: each element is cast to SatLimaPapeletaResponse, so an element of any other type
     * fails with ClassCastException partway through building the rows.
     */
    public final List papeletas;

    public SatLimaDetailsListener(
            SearchCarActivity searchCarActivity,
            ArrayList arrayList
    ) {
        this.activity = searchCarActivity;
        this.papeletas = arrayList;
    }

    @Override
    public final void onClick(View view) {
        SearchCarActivity searchCarActivity = this.activity;
        // Both captured values are checked first; a null activity or list throws here before any
        // view is built.
        Intrinsics.checkNotNullParameter(searchCarActivity, "this$0");
        List list = this.papeletas;
        Intrinsics.checkNotNullParameter(list, "$tempList");
        int i = SearchCarActivity.ZERO_VALUE;
        int i2 = 0;
        // A new view tree with no parent is inflated on every click, so rows from an earlier
        // dialog never carry over.
        View inflate = View.inflate(searchCarActivity, R.layout.sat_lima_dialog, null);

        View findViewById = inflate.findViewById(R.id.layout_content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.layout_content)");
        LinearLayout linearLayout = (LinearLayout) findViewById;
        View findViewById2 = inflate.findViewById(R.id.cv_lima);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.cv_lima)");
        CardView cardView = (CardView) findViewById2;

        cardView.setRadius(15.0f);
        cardView.setCardElevation(10.0f);
        cardView.setUseCompatPadding(true);
        // The size is read once. With an empty list no rows are added, and the dialog shows only
        // the inflated layout and its button.
        int size = list.size();
        while (i2 < size) {
            SatLimaPapeletaResponse satLimaPapeletaResponse = (SatLimaPapeletaResponse) list.get(i2);
            LinearLayout linearLayout2 = new LinearLayout(searchCarActivity);
            // Horizontal row with a weight sum of 12, split by three columns of weight 4, so each
            // column gets a third of the width; -1 fills the parent's width and -2 wraps the
            // content's height.
            linearLayout2.setOrientation(0);
            linearLayout2.setWeightSum(12.0f);
            linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            // Alternate rows get a tinted background
            if (i2 % 2 != 0) {
                // Only odd indices are tinted: with three records, index 1 gets the colour while 0
                // and 2 keep the default background.
                linearLayout2.setBackgroundColor(searchCarActivity.getResources().getColor(R.color.md_blue_grey_50));
            }
            LinearLayout linearLayout3 = new LinearLayout(searchCarActivity);
            // Vertical column with zero width, so its weight alone decides its share of the row.
            linearLayout3.setOrientation(1);
            LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(0, -2);
            dateParams.weight = 4.0f;
            linearLayout3.setLayoutParams(dateParams);
            TextView textView = new TextView(searchCarActivity);
            textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            // Gravity 17 centres the text both ways, and the style 1 set on the next line makes
            // the header bold.
            textView.setGravity(17);
            textView.setText("Fecha");
            textView.setTypeface(textView.getTypeface(), 1);

            TextView textView2 = new TextView(searchCarActivity);
            textView2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            textView2.setGravity(17);
            textView2.setText(satLimaPapeletaResponse.getFechaInfraccion());
            linearLayout3.addView(textView);
            linearLayout3.addView(textView2);



            LinearLayout linearLayout4 = new LinearLayout(searchCarActivity);
            linearLayout4.setOrientation(1);
            LinearLayout.LayoutParams codeParams = new LinearLayout.LayoutParams(0, -2);
            codeParams.weight = 4.0f;
            linearLayout4.setLayoutParams(codeParams);
            TextView textView3 = new TextView(searchCarActivity);
            textView3.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            textView3.setGravity(17);
            textView3.setText("Código");
            // Each header takes the first header's typeface as its base, so all three headers end
            // up bold in the same face.
            textView3.setTypeface(textView.getTypeface(), 1);
            TextView textView4 = new TextView(searchCarActivity);
            textView4.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            textView4.setGravity(17);
            textView4.setText(satLimaPapeletaResponse.getFalta());
            linearLayout4.addView(textView3);
            linearLayout4.addView(textView4);



            LinearLayout linearLayout5 = new LinearLayout(searchCarActivity);
            linearLayout5.setOrientation(1);
            LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(0, -2);
            amountParams.weight = 4.0f;
            linearLayout5.setLayoutParams(amountParams);
            TextView textView5 = new TextView(searchCarActivity);
            textView5.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            textView5.setGravity(17);
            textView5.setText("Monto");
            textView5.setTypeface(textView.getTypeface(), 1);
            TextView textView6 = new TextView(searchCarActivity);
            textView6.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            textView6.setGravity(17);
            // String.valueOf turns the amount into text whatever numeric type the getter returns.
            textView6.setText(String.valueOf(satLimaPapeletaResponse.getTotalPagar()));
            linearLayout5.addView(textView5);
            linearLayout5.addView(textView6);


            // The order of these calls fixes the on-screen column order: date, code, amount.
            linearLayout2.addView(linearLayout3);
            linearLayout2.addView(linearLayout4);
            linearLayout2.addView(linearLayout5);


            // Rows are appended to the container in list order, so the dialog shows the records as
            // the list holds them.
            linearLayout.addView(linearLayout2);

            i2++;
        }
        // The button comes from the same inflated tree, so its listener acts on the dialog built
        // from that tree below.
        View findViewById3 = inflate.findViewById(R.id.btn_action);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.btn_action)");
        MaterialButton materialButton = (MaterialButton) findViewById3;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(searchCarActivity);
        alertDialogBuilder.setIcon(R.drawable.logo_ecar_nuevo);
        alertDialogBuilder.setTitle(searchCarActivity.getString(R.string.app_name));
        alertDialogBuilder.setView(inflate);
        final AlertDialog create = alertDialogBuilder.create();
        create.show();
        // Kind 0 only dismisses the dialog it is given, so the button closes this dialog and
        // nothing else.
        materialButton.setOnClickListener(new VerifyUserClickListener(0, create));
    }
}
