/*
 * Two click behaviors, chosen by $r8$classId. Branch 0 closes a dialog and restarts the about
 * screen with no transition animation. The other branch inflates a layout and turns each entry of
 * a list into a row of three centered columns headed "Fecha", "Código" and "Calificación". It then
 * shows the result in an alert whose own action button dismisses it. Rows alternate their
 * background, starting with the second.
 */
package app.about.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.centinel.ecar.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import common.DismissClickListener;
import kotlin.jvm.internal.Intrinsics;

import pe.quavenia.ecar.ui.data.sources.local.models.SutranResponse;
import pe.quavenia.ecar.ui.presentation.activity.about.AboutActivity;
import pe.quavenia.ecar.ui.presentation.activity.searchCar.SearchCarActivity;

public final class RestartOrSutranListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;
    /**
     * Second argument: the about activity for branch 0, or the entry list for the other branch.
     */
    public final Object f$1;

    public RestartOrSutranListener(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                AlertDialog alertDialog = (AlertDialog) obj;
                AboutActivity aboutActivity = (AboutActivity) this.f$1;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                // Dismissing before finish() keeps the dialog from outliving the activity's
                // window.
                alertDialog.dismiss();
                Intent intent = new Intent(aboutActivity, AboutActivity.class);
                // The intent is built before finish(); finishing and then starting replaces this
                // instance with a fresh one, so its state is rebuilt from scratch.
                aboutActivity.finish();
                // overridePendingTransition(0, 0) after finish and again after start removes both
                // the exit and the enter animation, so the restart looks instant.
                aboutActivity.overridePendingTransition(0, 0);
                aboutActivity.startActivity(intent);
                aboutActivity.overridePendingTransition(0, 0);
                return;
            default:
                SearchCarActivity searchCarActivity = (SearchCarActivity) obj;
                List<SutranResponse> list = (ArrayList<SutranResponse>) this.f$1;
                Intrinsics.checkNotNullParameter(searchCarActivity, "this$0");
                Intrinsics.checkNotNullParameter(list, "$outputList");
                // Inflated without a parent; the dialog provides the container once the view is
                // set on the builder.
                View inflate = View.inflate(searchCarActivity, R.layout.sutran_dialog, null);
                View findViewById = inflate.findViewById(R.id.layout_content);
                Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.layout_content)");
                LinearLayout linearLayout = (LinearLayout) findViewById;
                View findViewById2 = inflate.findViewById(R.id.cv_sutran);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.cv_sutran)");
                CardView cardView = (CardView) findViewById2;
                // Card styling is set in code: radius 15 and elevation 10, both in pixels, with
                // compat padding reserving space for the shadow.
                cardView.setRadius(15.0f);
                cardView.setCardElevation(10.0f);
                cardView.setUseCompatPadding(true);
                // An empty list adds no rows, and the dialog still opens.
                int size = list.size();
                for (int i3 = 0; i3 < size; i3++) {
                    SutranResponse sutranResponse = list.get(i3);
                    LinearLayout linearLayout2 = new LinearLayout(searchCarActivity);
                    // Horizontal row (0) that fills the width (-1) and wraps its height (-2).
                    // weightSum 12 split over three columns of weight 4 gives each column a third.
                    linearLayout2.setOrientation(0);
                    linearLayout2.setWeightSum(12.0f);
                    linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    // Odd indexes get the tinted background, so rows 0, 1, 2, 3 come out plain,
                    // tinted, plain, tinted.
                    if (i3 % 2 != 0) {
                        linearLayout2.setBackgroundColor(searchCarActivity.getResources().getColor(R.color.md_blue_grey_50));
                    }
                    LinearLayout linearLayout3 = new LinearLayout(searchCarActivity);
                    linearLayout3.setOrientation(1);
                    // Width 0 with weight 4 lets the weight alone decide the column width.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
                    layoutParams.weight = 4.0f;
                    linearLayout3.setLayoutParams(layoutParams);
                    TextView textView = new TextView(searchCarActivity);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    // 17 is Gravity.CENTER; typeface style 1, set just below, is bold and marks
                    // the header line.
                    textView.setGravity(17);
                    textView.setText("Fecha");
                    textView.setTypeface(textView.getTypeface(), 1);
                    TextView textView2 = new TextView(searchCarActivity);
                    textView2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    textView2.setGravity(17);
                    // Each column stacks a fixed header above the entry's value; this column shows
                    // the date field.
                    textView2.setText(sutranResponse.getFecha());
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
                    // The second and third headers take their base typeface from the first
                    // header's TextView.
                    textView3.setTypeface(textView.getTypeface(), 1);
                    TextView textView4 = new TextView(searchCarActivity);
                    textView4.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    textView4.setGravity(17);
                    textView4.setText(sutranResponse.getFalta());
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
                    textView5.setText("Calificación");
                    textView5.setTypeface(textView.getTypeface(), 1);
                    TextView textView6 = new TextView(searchCarActivity);
                    textView6.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    textView6.setGravity(17);
                    textView6.setText(sutranResponse.getCalificacion());
                    linearLayout5.addView(textView5);
                    linearLayout5.addView(textView6);
                    linearLayout2.addView(linearLayout3);
                    linearLayout2.addView(linearLayout4);
                    linearLayout2.addView(linearLayout5);
                    // The order of these addView calls fixes the columns left to right: date,
                    // code, rating.
                    linearLayout.addView(linearLayout2);
                }
                View findViewById3 = inflate.findViewById(R.id.btn_action);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.btn_action)");
                MaterialButton materialButton = (MaterialButton) findViewById3;
                AlertDialog.Builder builder = new AlertDialog.Builder(searchCarActivity);
                builder.setIcon(R.drawable.logo_ecar_nuevo);
                builder.setTitle(searchCarActivity.getString(R.string.app_name));
                builder.setView(inflate);
                // show() builds and displays the dialog at once; the returned instance is kept so
                // the button below can close it.
                AlertDialog show = builder.show();
                // A button inside the inflated layout, not a builder button, closes the dialog.
                materialButton.setOnClickListener(new DismissClickListener(show, 1));
                return;
        }
    }
}
