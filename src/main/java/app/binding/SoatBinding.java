/*
 * Binds a card layout's twelve required children to public fields: five linear layouts, a progress
 * bar and six text views. bind() looks them up one at a time in a fixed order and returns only
 * when all are present; otherwise it reports the first missing id. The root itself is kept in no
 * field. Its CardView cast runs only after every lookup has succeeded.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;

/**
 * Fields are declared in the order bind() looks them up, which is also the constructor's parameter
 * order.
 */
public final class SoatBinding {
    /**
     * The five layouts come from layout_soat_estado, layout_soat_not_found, layout_soat_result,
     * layout_soat_tipo and layout_soat_uso, matching these fields in order.
     */
    public final LinearLayout estadoLayout;
    public final LinearLayout notFoundLayout;
    public final LinearLayout resultLayout;
    public final LinearLayout tipoLayout;
    public final LinearLayout usoLayout;
    public final ProgressBar progressBar;
    /**
     * The six text views come from tv_soat_estado, tv_soat_msg, tv_soat_name_company,
     * tv_soat_type, tv_soat_uso and tv_soat_validity_annual, matching these fields in order.
     */
    public final TextView estadoText;
    public final TextView msgText;
    public final TextView nameCompanyText;
    public final TextView typeText;
    public final TextView usoText;
    public final TextView validityAnnualText;

    /**
     * Parameters are positional: linearlayout to linearlayout5 become estadoLayout through
     * usoLayout, and textview to textview6 become estadoText through validityAnnualText. Swapping
     * two arguments of the same type still compiles but binds the wrong view.
     */
    public SoatBinding(LinearLayout linearlayout, LinearLayout linearlayout2,
            LinearLayout linearlayout3, LinearLayout linearlayout4, LinearLayout linearlayout5,
            ProgressBar progressbar, TextView textview, TextView textview2, TextView textview3,
            TextView textview4, TextView textview5, TextView textview6) {
        this.estadoLayout = linearlayout;
        this.notFoundLayout = linearlayout2;
        this.resultLayout = linearlayout3;
        this.tipoLayout = linearlayout4;
        this.usoLayout = linearlayout5;
        this.progressBar = progressbar;
        this.estadoText = textview;
        this.msgText = textview2;
        this.nameCompanyText = textview3;
        this.typeText = textview4;
        this.usoText = textview5;
        this.validityAnnualText = textview6;
    }

    @NonNull
    public static SoatBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. When the labelled block is left
        // without returning, it names the view that was not found.
        int id;
        missingId: {

            // Lookups stop at the first null. A missing layout_soat_estado ends the search at
            // once, without checking the other eleven ids.
            id = R.id.layout_soat_estado;
            LinearLayout linearlayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearlayout != null) {
                id = R.id.layout_soat_not_found;
                LinearLayout linearlayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearlayout2 != null) {
                    id = R.id.layout_soat_result;
                    LinearLayout linearlayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearlayout3 != null) {
                        id = R.id.layout_soat_tipo;
                        LinearLayout linearlayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearlayout4 != null) {
                            id = R.id.layout_soat_uso;
                            LinearLayout linearlayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearlayout5 != null) {
                                id = R.id.prog_bar_soat;
                                // Each cast assumes the layout child's declared type. A child with
                                // the right id but another type throws ClassCastException instead
                                // of the missing-view error.
                                ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (progressbar != null) {
                                    id = R.id.tv_soat_estado;
                                    TextView textview = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textview != null) {
                                        id = R.id.tv_soat_msg;
                                        TextView textview2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textview2 != null) {
                                            id = R.id.tv_soat_name_company;
                                            TextView textview3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textview3 != null) {
                                                id = R.id.tv_soat_type;
                                                TextView textview4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textview4 != null) {
                                                    id = R.id.tv_soat_uso;
                                                    TextView textview5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textview5 != null) {
                                                        id = R.id.tv_soat_validity_annual;
                                                        TextView textview6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textview6 != null) {
                                                            // Reached only when all twelve children exist; a
                                                            // root that is not a CardView throws
                                                            // ClassCastException here.
                                                            CardView cardview = (CardView) rootView;
                                                            return new SoatBinding(linearlayout,
                                                                    linearlayout2, linearlayout3,
                                                                    linearlayout4, linearlayout5,
                                                                    progressbar, textview, textview2, textview3,
                                                                    textview4, textview5, textview6);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every child present except tv_soat_type, id equals R.id.tv_soat_type. The
        // thrown message is "Missing required view with ID: " followed by that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
