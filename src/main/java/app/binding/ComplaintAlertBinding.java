/*
 * Holds the views of a complaint-alert card whose root is itself a CardView; nothing is inflated,
 * and bind takes an existing view tree. bind looks up nine descendants one at a time, each nested
 * inside the previous success, and builds the binding only when all are present. Otherwise it
 * throws NullPointerException naming the first absent id. There is no getRoot or inflate; the root
 * is kept as the cardView field.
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

public final class ComplaintAlertBinding {

    @NonNull
    public final LinearLayout alertResult;

    @NonNull
    public final TextView alertCount;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout layoutNotFound;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView plateText;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final ImageView photosView;

    /**
     * Stores the ten views as given; no lookup or check happens here, so direct callers must pass
     * the right views.
     */
    public ComplaintAlertBinding(
        @NonNull LinearLayout alertResult,
        @NonNull TextView alertCount,
        @NonNull CardView cardView,
        @NonNull LinearLayout layoutNotFound,
        @NonNull ProgressBar progressBar,
        @NonNull TextView messageText,
        @NonNull TextView plateText,
        @NonNull TextView rewardText,
        @NonNull TextView typeText,
        @NonNull ImageView photosView) {
        this.alertResult = alertResult;
        this.alertCount = alertCount;
        this.cardView = cardView;
        this.layoutNotFound = layoutNotFound;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.plateText = plateText;
        this.rewardText = rewardText;
        this.typeText = typeText;
        this.photosView = photosView;
    }

    @NonNull
    public static ComplaintAlertBinding bind(@NonNull View rootView) {
        // id always holds the id of the current lookup, so the error path below names whichever
        // view broke the chain.
        int id = R.id.alert_result;
        final LinearLayout alertResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (alertResult != null) {
            id = R.id.cantidad_alertas;
            // The view found under cantidad_alertas is the one the binding exposes as alertCount.
            final TextView cantidadAlertas = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cantidadAlertas != null) {
                // The root is cast only after the first two lookups succeed. A root that is not a
                // CardView therefore throws ClassCastException at this point rather than on entry.
                final CardView cardView = (CardView) rootView;
                id = R.id.layout_alert_not_found;
                final LinearLayout layoutAlertNotFound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutAlertNotFound != null) {
                    id = R.id.prog_bar_alert;
                    final ProgressBar progBarAlert = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progBarAlert != null) {
                        id = R.id.tv_alert_msg;
                        final TextView tvAlertMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvAlertMsg != null) {
                            id = R.id.tv_complaint_plate;
                            final TextView tvComplaintPlate = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvComplaintPlate != null) {
                                id = R.id.tv_complaint_reward;
                                final TextView tvComplaintReward = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvComplaintReward != null) {
                                    id = R.id.tv_complaint_type_alert;
                                    final TextView tvComplaintTypeAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvComplaintTypeAlert != null) {
                                        id = R.id.vp_complaint_photos;
                                        // The view under vp_complaint_photos must be an ImageView,
                                        // or this cast throws ClassCastException.
                                        final ImageView vpComplaintPhotos = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (vpComplaintPhotos != null) {
                                            // Argument order follows the constructor, not the
                                            // lookup order. The card root comes third even though
                                            // it was taken from rootView.
                                            return new ComplaintAlertBinding(alertResult,
                                                    cantidadAlertas, cardView, layoutAlertNotFound,
                                                    progBarAlert, tvAlertMsg, tvComplaintPlate,
                                                    tvComplaintReward, tvComplaintTypeAlert, vpComplaintPhotos);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, if tv_complaint_reward is absent, id
        // still holds that value, the message names it, and the last two lookups never run.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
