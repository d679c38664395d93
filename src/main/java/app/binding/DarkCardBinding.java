/*
 * Holds the views of a result card whose root is a CardView: a not-found panel, a result panel, a
 * progress bar and seven text views. bind takes an existing view tree, casts the root first, then
 * looks up ten descendants in a fixed nested order. It builds the binding only when every one is
 * found, and otherwise throws NullPointerException naming the first missing id. There is no
 * inflate step or getRoot; the root is exposed as cardView.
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

public final class DarkCardBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout layoutNotFound;

    @NonNull
    public final LinearLayout layoutResult;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView brandText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView colorText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView ownerText;

    @NonNull
    public final TextView plateText;

    /**
     * Stores the eleven views as given with no checks, so callers that skip bind must supply
     * matching views themselves.
     */
    public DarkCardBinding(
        @NonNull CardView cardView,
        @NonNull LinearLayout layoutNotFound,
        @NonNull LinearLayout layoutResult,
        @NonNull ProgressBar progressBar,
        @NonNull TextView brandText,
        @NonNull TextView codeText,
        @NonNull TextView colorText,
        @NonNull TextView dateText,
        @NonNull TextView messageText,
        @NonNull TextView ownerText,
        @NonNull TextView plateText) {
        this.cardView = cardView;
        this.layoutNotFound = layoutNotFound;
        this.layoutResult = layoutResult;
        this.progressBar = progressBar;
        this.brandText = brandText;
        this.codeText = codeText;
        this.colorText = colorText;
        this.dateText = dateText;
        this.messageText = messageText;
        this.ownerText = ownerText;
        this.plateText = plateText;
    }

    @NonNull
    public static DarkCardBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a CardView fails with ClassCastException before
        // any child is searched for.
        final CardView cardView = (CardView) rootView;
        // id is updated before each lookup, so at the error path it holds the id of the view whose
        // lookup returned null.
        int id = R.id.layout_dark_not_found;
        final LinearLayout layoutDarkNotFound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutDarkNotFound != null) {
            id = R.id.layout_dark_result;
            final LinearLayout layoutDarkResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDarkResult != null) {
                id = R.id.prog_bar_dark;
                final ProgressBar progBarDark = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progBarDark != null) {
                    id = R.id.tv_dark_brand;
                    final TextView tvDarkBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvDarkBrand != null) {
                        id = R.id.tv_dark_code;
                        final TextView tvDarkCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvDarkCode != null) {
                            id = R.id.tv_dark_color;
                            final TextView tvDarkColor = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvDarkColor != null) {
                                id = R.id.tv_dark_date;
                                final TextView tvDarkDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvDarkDate != null) {
                                    id = R.id.tv_dark_msg;
                                    final TextView tvDarkMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvDarkMsg != null) {
                                        id = R.id.tv_dark_owner;
                                        final TextView tvDarkOwner = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvDarkOwner != null) {
                                            id = R.id.tv_dark_plate;
                                            final TextView tvDarkPlate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvDarkPlate != null) {
                                                // The binding is created only in this innermost
                                                // branch, after all ten lookups returned non-null
                                                // views.
                                                return new DarkCardBinding(cardView, layoutDarkNotFound,
                                                        layoutDarkResult, progBarDark, tvDarkBrand, tvDarkCode,
                                                        tvDarkColor, tvDarkDate, tvDarkMsg, tvDarkOwner, tvDarkPlate
                                                );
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
        // Reached from any failed lookup. For example, if tv_dark_date is missing, the six views
        // before it were found and id still equals R.id.tv_dark_date. The message names that
        // resource, and the message, owner and plate lookups never run.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
