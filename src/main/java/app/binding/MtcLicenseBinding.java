/*
 * Finds and holds the views of a license card: a result card, a not-found card, a progress bar,
 * and text fields for category, number, restriction, type, validity and a response. bind checks
 * each required child id in a fixed order and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException that names the first absent id. The root view itself
 * is not kept; every field is a child found under it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;

public final class MtcLicenseBinding {
  /**
   * Holds the child card found by R.id.cv_mtc_license_car, not the root view given to bind.
   */
  public final CardView carView;

  public final CardView noFoundCardView;

  public final ProgressBar progressBar;

  public final TextView categoryText;

  public final TextView numberText;

  public final TextView restrictionText;

  public final TextView typeText;

  public final TextView validText;

  public final TextView responseText;

  public MtcLicenseBinding(CardView carView, CardView noFoundCardView, ProgressBar progressBar,
      TextView categoryText, TextView numberText,
      TextView restrictionText, TextView typeText,
      TextView validText, TextView responseText) {
    this.carView = carView;
    this.noFoundCardView = noFoundCardView;
    this.progressBar = progressBar;
    this.categoryText = categoryText;
    this.numberText = numberText;
    this.restrictionText = restrictionText;
    this.typeText = typeText;
    this.validText = validText;
    this.responseText = responseText;
  }

  public static MtcLicenseBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Fails with ClassCastException before any lookup if the root is not a CardView; this local is
    // separate from the carView field.
    CardView carView = (CardView) rootView;

    id = R.id.cv_mtc_license_car;
    CardView cv_mtc_license_car = (CardView) ViewBindings.findChildViewById(rootView, id);
    if (cv_mtc_license_car != null) {
      id = R.id.cv_mtc_license_no_found;
      CardView cv_mtc_license_no_found = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cv_mtc_license_no_found != null) {
        // This container must exist for bind to succeed, and when it is missing it is reported by
        // its own id.
        id = R.id.layout_mercancia_result;
        LinearLayout layout_mercancia_result = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layout_mercancia_result != null) {
          id = R.id.prog_bar_mtc_lic;
          ProgressBar prog_bar_mtc_lic = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
          if (prog_bar_mtc_lic != null) {
            id = R.id.tv_mtc_license_car_category;
            TextView tv_mtc_license_car_category = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv_mtc_license_car_category != null) {
              id = R.id.tv_mtc_license_car_number;
              TextView tv_mtc_license_car_number = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (tv_mtc_license_car_number != null) {
                id = R.id.tv_mtc_license_car_restriction;
                TextView tv_mtc_license_car_restriction = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tv_mtc_license_car_restriction != null) {
                  id = R.id.tv_mtc_license_car_type;
                  TextView tv_mtc_license_car_type = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (tv_mtc_license_car_type != null) {
                    id = R.id.tv_mtc_license_car_valid;
                    TextView tv_mtc_license_car_valid = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tv_mtc_license_car_valid != null) {
                      id = R.id.tv_mtc_license_response;
                      TextView tv_mtc_license_response = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (tv_mtc_license_response != null) {
                        // Reached only when all 10 lookups succeeded, so no argument here is null.
                        return new MtcLicenseBinding(cv_mtc_license_car,
                            cv_mtc_license_no_found, prog_bar_mtc_lic, tv_mtc_license_car_category,
                            tv_mtc_license_car_number, tv_mtc_license_car_restriction, tv_mtc_license_car_type,
                            tv_mtc_license_car_valid, tv_mtc_license_response);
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
    // Example: with tv_mtc_license_car_type absent, the chain exits at that check and id still
    // equals R.id.tv_mtc_license_car_type. Its resource name ends the message, and the valid and
    // response views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
