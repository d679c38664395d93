/*
 * Holds the views of a result card with a CardView root: a not-found panel, a result panel, a
 * progress bar and six text views. bind works on an existing view tree, casting the root first and
 * then looking up nine descendants in a fixed nested order. It returns a binding only when all are
 * found, and otherwise throws NullPointerException naming the first absent id. There is no inflate
 * or getRoot; the root is exposed as cardView.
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

public final class InfoGasCardBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout layoutNotFound;

    @NonNull
    public final LinearLayout layoutResult;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView consumeText;

    @NonNull
    public final TextView creditText;

    @NonNull
    public final TextView cylinderText;

    @NonNull
    public final TextView plateText;

    @NonNull
    public final TextView revisionText;

    /**
     * Stores the ten views as given without checks, so direct callers must supply the right views.
     */
    public InfoGasCardBinding(
        @NonNull CardView cardView,
        @NonNull LinearLayout layoutNotFound,
        @NonNull LinearLayout layoutResult,
        @NonNull ProgressBar progressBar,
        @NonNull TextView messageText,
        @NonNull TextView consumeText,
        @NonNull TextView creditText,
        @NonNull TextView cylinderText,
        @NonNull TextView plateText,
        @NonNull TextView revisionText) {
        this.cardView = cardView;
        this.layoutNotFound = layoutNotFound;
        this.layoutResult = layoutResult;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.consumeText = consumeText;
        this.creditText = creditText;
        this.cylinderText = cylinderText;
        this.plateText = plateText;
        this.revisionText = revisionText;
    }

    @NonNull
    public static InfoGasCardBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a CardView throws
        // ClassCastException at once.
        final CardView cardView = (CardView) rootView;
        int id = R.id.layout_infogas_not_found;
        final LinearLayout layoutInfogasNotFound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutInfogasNotFound != null) {
            id = R.id.layout_infogas_result;
            final LinearLayout layoutInfogasResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutInfogasResult != null) {
                id = R.id.prog_bar_infogas;
                final ProgressBar progBarInfogas = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progBarInfogas != null) {
                    // The message view is looked up under tv_infofas_message and exposed as
                    // messageText.
                    id = R.id.tv_infofas_message;
                    final TextView tvInfofasMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvInfofasMessage != null) {
                        id = R.id.tv_infogas_consume;
                        final TextView tvInfogasConsume = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvInfogasConsume != null) {
                            id = R.id.tv_infogas_credit;
                            final TextView tvInfogasCredit = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvInfogasCredit != null) {
                                id = R.id.tv_infogas_cylinder;
                                final TextView tvInfogasCylinder = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvInfogasCylinder != null) {
                                    id = R.id.tv_infogas_plate;
                                    final TextView tvInfogasPlate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvInfogasPlate != null) {
                                        id = R.id.tv_infogas_revision;
                                        final TextView tvInfogasRevision = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvInfogasRevision != null) {
                                            // Built only in the innermost branch, once all nine
                                            // lookups have succeeded.
                                            return new InfoGasCardBinding(cardView, layoutInfogasNotFound,
                                                    layoutInfogasResult, progBarInfogas, tvInfofasMessage,
                                                    tvInfogasConsume, tvInfogasCredit, tvInfogasCylinder,
                                                    tvInfogasPlate, tvInfogasRevision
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
        // Reached from any failed lookup. For example, with no tv_infogas_cylinder, the six
        // lookups before it succeeded and id still holds R.id.tv_infogas_cylinder. The message
        // names it, and the plate and revision lookups never run.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
