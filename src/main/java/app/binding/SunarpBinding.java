/*
 * Binds a card layout's required children to public fields, keeping the card root itself as
 * cardView. The children are a zoomable photo view, two relative layouts, a progress bar and
 * sixteen text views. bind() casts the root first, then looks up twenty-one children in a fixed
 * order and returns only when every one is present. The first absent id is reported in a
 * NullPointerException. One of those children, an ImageView, must exist but is not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Twenty-one fields: twenty come from child lookups, and cardView is the root itself.
 */
public final class SunarpBinding {
    /**
     * PhotoView comes from the PhotoView library and extends ImageView with pinch-to-zoom; here it
     * is the child with id image_result_sunarp, the first lookup.
     */
    public final PhotoView photoView;
    /**
     * Looked up from lastdate_result_sunarp and passed to the constructor as the plain textview
     * argument.
     */
    public final TextView lastDateText;
    /**
     * resultLayout and resultLayout2 come from layout_sunarp_result and layout_sunarp_result2
     * respectively.
     */
    public final RelativeLayout resultLayout;
    public final RelativeLayout resultLayout2;
    /**
     * Found by prog_bar_sunarp, the sixth lookup.
     */
    public final ProgressBar progressBar;
    /**
     * The twelve fields from anioText to vimText map to tv_sunarp2_ ids with the same stem. For
     * example, anioText is tv_sunarp2_anio and vimText is tv_sunarp2_vim.
     */
    public final TextView anioText;
    public final TextView chasisText;
    public final TextView colorText;
    public final TextView combustibleText;
    public final TextView estadoText;
    public final TextView marcaText;
    public final TextView modeloText;
    public final TextView motorText;
    public final TextView placaText;
    public final TextView propietarioText;
    public final TextView tvehiculoText;
    public final TextView vimText;
    /**
     * These three use the tv_sunarp_ prefix without the 2: tv_sunarp_anhoFab,
     * tv_sunarp_anhoFab_tooltip and tv_sunarp_result.
     */
    public final TextView anhoFabText;
    public final TextView anhoFabTooltipText;
    public final TextView resultText;
    /**
     * Same object as the root view given to bind(), held under its CardView type.
     */
    public final CardView cardView;

    /**
     * Argument order differs from field order: the card comes first here though its field is
     * declared last. Text views are numbered by lookup order, so textview is the last-date view
     * and textview16 the result view.
     */
    public SunarpBinding(CardView cardview, PhotoView photoview, TextView textview,
            RelativeLayout relativelayout, RelativeLayout relativelayout2, ProgressBar progressbar,
            TextView textview2, TextView textview3, TextView textview4, TextView textview5,
            TextView textview6, TextView textview7, TextView textview8, TextView textview9,
            TextView textview10, TextView textview11, TextView textview12, TextView textview13,
            TextView textview14, TextView textview15, TextView textview16) {
        this.cardView = cardview;
        this.photoView = photoview;
        this.lastDateText = textview;
        this.resultLayout = relativelayout;
        this.resultLayout2 = relativelayout2;
        this.progressBar = progressbar;
        this.anioText = textview2;
        this.chasisText = textview3;
        this.colorText = textview4;
        this.combustibleText = textview5;
        this.estadoText = textview6;
        this.marcaText = textview7;
        this.modeloText = textview8;
        this.motorText = textview9;
        this.placaText = textview10;
        this.propietarioText = textview11;
        this.tvehiculoText = textview12;
        this.vimText = textview13;
        this.anhoFabText = textview14;
        this.anhoFabTooltipText = textview15;
        this.resultText = textview16;
    }

    @NonNull
    public static SunarpBinding bind(@NonNull View rootView) {
        int id;
        // The nested ifs all sit in this labelled block. Whichever check fails first, control
        // drops to the code after the block with id still set to that check's id.
        missingId: {
            // Cast before any lookup, so a root of another type fails with ClassCastException even
            // if every child exists. The later (CardView) rootView in the return is this same
            // object.
            CardView cardview = (CardView) rootView;

            id = R.id.image_result_sunarp;
            PhotoView photoview = (PhotoView) ViewBindings.findChildViewById(rootView, id);
            if (photoview != null) {
                // The view with id imageView must exist for bind() to succeed, yet the result is
                // only compared to null and no field keeps it.
                id = R.id.imageView;
                if ((ImageView) ViewBindings.findChildViewById(rootView, id) != null) {
                    id = R.id.lastdate_result_sunarp;
                    TextView textview = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textview != null) {
                        id = R.id.layout_sunarp_result;
                        RelativeLayout relativelayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (relativelayout != null) {
                            id = R.id.layout_sunarp_result2;
                            RelativeLayout relativelayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (relativelayout2 != null) {
                                id = R.id.prog_bar_sunarp;
                                ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (progressbar != null) {
                                    // From here twelve tv_sunarp2_ text views are required in a
                                    // row. Each success moves id to the next one before it is
                                    // looked up.
                                    id = R.id.tv_sunarp2_anio;
                                    TextView textview2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textview2 != null) {
                                        id = R.id.tv_sunarp2_chasis;
                                        TextView textview3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textview3 != null) {
                                            id = R.id.tv_sunarp2_color;
                                            TextView textview4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textview4 != null) {
                                                id = R.id.tv_sunarp2_combustible;
                                                TextView textview5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textview5 != null) {
                                                    id = R.id.tv_sunarp2_estado;
                                                    TextView textview6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textview6 != null) {
                                                        id = R.id.tv_sunarp2_marca;
                                                        TextView textview7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textview7 != null) {
                                                            id = R.id.tv_sunarp2_modelo;
                                                            TextView textview8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textview8 != null) {
                                                                id = R.id.tv_sunarp2_motor;
                                                                TextView textview9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (textview9 != null) {
                                                                    id = R.id.tv_sunarp2_placa;
                                                                    TextView textview10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textview10 != null) {
                                                                        id = R.id.tv_sunarp2_propietario;
                                                                        TextView textview11 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textview11 != null) {
                                                                            id = R.id.tv_sunarp2_tvehiculo;
                                                                            TextView textview12 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textview12 != null) {
                                                                                id = R.id.tv_sunarp2_vim;
                                                                                TextView textview13 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textview13 != null) {
                                                                                    id = R.id.tv_sunarp_anhoFab;
                                                                                    TextView textview14 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textview14 != null) {
                                                                                        id = R.id.tv_sunarp_anhoFab_tooltip;
                                                                                        TextView textview15 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textview15 != null) {
                                                                                            id = R.id.tv_sunarp_result;
                                                                                            TextView textview16 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            // Reached only when all twenty-one lookups succeed.
                                                                                            // The arguments after the card follow the lookup
                                                                                            // order, leaving out the unstored imageView.
                                                                                            if (textview16 != null) {
                                                                                                return new SunarpBinding((CardView) rootView,
                                                                                                        photoview, textview, relativelayout,
                                                                                                        relativelayout2, progressbar, textview2,
                                                                                                        textview3, textview4, textview5, textview6,
                                                                                                        textview7, textview8, textview9, textview10,
                                                                                                        textview11, textview12, textview13, textview14,
                                                                                                        textview15, textview16);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every child up to tv_sunarp2_modelo exists but tv_sunarp2_motor does not, id
        // is R.id.tv_sunarp2_motor. getResourceName then gives a name of the form
        // package:id/tv_sunarp2_motor, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as an unchecked NullPointerException, so a caller that does
        // not catch it stops at the first absent child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
