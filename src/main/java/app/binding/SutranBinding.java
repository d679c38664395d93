/*
 * Binds a card layout's six required children plus the card root itself: two linear layouts, a
 * progress bar and three text views. bind() casts the root to CardView, then looks up
 * layout_sutran_not_found, layout_sutran_result, prog_bar_sutran, tv_sutran_count, tv_sutran_msg
 * and tv_sutran_plate in that order. It returns only when all are found.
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

public final class SutranBinding {
    /**
     * The root view itself, not a looked-up child.
     */
    public final CardView cardView;
    public final LinearLayout notFoundLayout;
    public final LinearLayout resultLayout;
    public final ProgressBar progressBar;
    public final TextView countText;
    public final TextView msgText;
    public final TextView plateText;

    /**
     * Positional: textview, textview2 and textview3 become countText, msgText and plateText, in
     * the same order as their lookups.
     */
    public SutranBinding(CardView cardview, LinearLayout linearlayout, LinearLayout linearlayout2,
            ProgressBar progressbar, TextView textview, TextView textview2, TextView textview3) {
        this.cardView = cardview;
        this.notFoundLayout = linearlayout;
        this.resultLayout = linearlayout2;
        this.progressBar = progressbar;
        this.countText = textview;
        this.msgText = textview2;
        this.plateText = textview3;
    }

    @NonNull
    public static SutranBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup skips the return and leaves this labelled block with id naming
        // that lookup.
        missingId: {
            // The cast comes first, so a root of another type throws ClassCastException before any
            // child is checked.
            CardView cardview = (CardView) rootView;

            id = R.id.layout_sutran_not_found;
            LinearLayout linearlayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearlayout != null) {
                id = R.id.layout_sutran_result;
                LinearLayout linearlayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearlayout2 != null) {
                    id = R.id.prog_bar_sutran;
                    ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressbar != null) {
                        id = R.id.tv_sutran_count;
                        TextView textview = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textview != null) {
                            id = R.id.tv_sutran_msg;
                            TextView textview2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textview2 != null) {
                                id = R.id.tv_sutran_plate;
                                TextView textview3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textview3 != null) {
                                    // rootView is cast again here, so cardView is the same object
                                    // as the root passed in.
                                    return new SutranBinding((CardView) rootView, linearlayout,
                                            linearlayout2, progressbar, textview, textview2,
                                            textview3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout missing only tv_sutran_msg reaches here with id equal to
        // R.id.tv_sutran_msg, and that id's full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
