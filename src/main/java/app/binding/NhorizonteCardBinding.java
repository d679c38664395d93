/*
 * Holds the views of a result card with a CardView root: a not-found panel, a result panel, a
 * progress bar and eight text views. bind works on an existing view tree: it casts the root, then
 * checks twelve descendants in a fixed nested order, starting with the iv_nhorizonte image. Any
 * absent view ends the chain with a NullPointerException naming its id. The binding is built only
 * when all twelve are found, and the root is exposed as cardView since there is no getRoot or
 * inflate.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;

public final class NhorizonteCardBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout layoutNotFound;

    @NonNull
    public final LinearLayout layoutResult;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView associatedText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView classText;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView plateText;

    @NonNull
    public final TextView usageText;

    @NonNull
    public final TextView validateText;

    /**
     * Stores the twelve views as given, in parameter order, without checks.
     */
    public NhorizonteCardBinding(
        @NonNull CardView cardView,
        @NonNull LinearLayout layoutNotFound,
        @NonNull LinearLayout layoutResult,
        @NonNull ProgressBar progressBar,
        @NonNull TextView associatedText,
        @NonNull TextView categoryText,
        @NonNull TextView classText,
        @NonNull TextView companyText,
        @NonNull TextView messageText,
        @NonNull TextView plateText,
        @NonNull TextView usageText,
        @NonNull TextView validateText) {
        this.cardView = cardView;
        this.layoutNotFound = layoutNotFound;
        this.layoutResult = layoutResult;
        this.progressBar = progressBar;
        this.associatedText = associatedText;
        this.categoryText = categoryText;
        this.classText = classText;
        this.companyText = companyText;
        this.messageText = messageText;
        this.plateText = plateText;
        this.usageText = usageText;
        this.validateText = validateText;
    }

    @NonNull
    public static NhorizonteCardBinding bind(@NonNull View rootView) {
        // Casting before any lookup means a root that is not a CardView fails with
        // ClassCastException at once.
        final CardView cardView = (CardView) rootView;
        // The image is required. If iv_nhorizonte is missing, bind throws naming it even when
        // every other view is present.
        int id = R.id.iv_nhorizonte;
        final ImageView ivNhorizonte = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivNhorizonte != null) {
            id = R.id.layout_nhorizonte_not_found;
            final LinearLayout layoutNhorizonteNotFound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutNhorizonteNotFound != null) {
                id = R.id.layout_nhorizonte_result;
                final LinearLayout layoutNhorizonteResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutNhorizonteResult != null) {
                    id = R.id.prog_bar_nhorizonte;
                    final ProgressBar progBarNhorizonte = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progBarNhorizonte != null) {
                        // Text views are looked up under the layout's ids and stored under the
                        // binding's field names. For example, tv_nhorizonte_asociado becomes
                        // associatedText and tv_nhorizonte_empresa becomes companyText.
                        id = R.id.tv_nhorizonte_asociado;
                        final TextView tvNhorizonteAsociado = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvNhorizonteAsociado != null) {
                            id = R.id.tv_nhorizonte_cat;
                            final TextView tvNhorizonteCat = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvNhorizonteCat != null) {
                                id = R.id.tv_nhorizonte_clase;
                                final TextView tvNhorizonteClase = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvNhorizonteClase != null) {
                                    id = R.id.tv_nhorizonte_empresa;
                                    final TextView tvNhorizonteEmpresa = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvNhorizonteEmpresa != null) {
                                        id = R.id.tv_nhorizonte_msg;
                                        final TextView tvNhorizonteMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvNhorizonteMsg != null) {
                                            id = R.id.tv_nhorizonte_plate;
                                            final TextView tvNhorizontePlate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvNhorizontePlate != null) {
                                                id = R.id.tv_nhorizonte_uso;
                                                final TextView tvNhorizonteUso = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvNhorizonteUso != null) {
                                                    id = R.id.tv_nhorizonte_validate;
                                                    final TextView tvNhorizonteValidate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvNhorizonteValidate != null) {
                                                        // Reached only after all twelve lookups returned
                                                        // views; the argument order follows the constructor
                                                        // parameters.
                                                        return new NhorizonteCardBinding(cardView,
                                                                layoutNhorizonteNotFound, layoutNhorizonteResult,
                                                                progBarNhorizonte, tvNhorizonteAsociado, tvNhorizonteCat,
                                                                tvNhorizonteClase, tvNhorizonteEmpresa, tvNhorizonteMsg,
                                                                tvNhorizontePlate, tvNhorizonteUso, tvNhorizonteValidate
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
            }
        }
        // For example, if tv_nhorizonte_clase is absent, the six views before it were found and id
        // still equals R.id.tv_nhorizonte_clase. The message names that resource, and the five
        // remaining lookups never run.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
