/*
 * Finds and holds the views of a card with result and not-found layouts, a progress bar, and texts
 * for capture, count, msg, owe and plate. bind checks the eight child ids in a fixed order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException that
 * names the first absent id. Unlike the bindings whose fields are all children, this one also
 * stores the root card as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.centinel.ecar.R;

public final class SatlimaBinding {
  /**
   * The view passed to bind itself, cast to CardView.
   */
  public final CardView rootView;

  public final LinearLayout notFoundLayout;

  public final LinearLayout resultLayout;

  public final ProgressBar progressBar;

  public final TextView captureText;

  public final TextView countText;

  public final TextView msgText;

  public final TextView oweText;

  public final TextView plateText;

  public SatlimaBinding(CardView rootView, LinearLayout notFoundLayout,
      LinearLayout resultLayout, ProgressBar progressBar,
      TextView captureText, TextView countText, TextView msgText,
      TextView oweText, TextView plateText) {
    this.rootView = rootView;
    this.notFoundLayout = notFoundLayout;
    this.resultLayout = resultLayout;
    this.progressBar = progressBar;
    this.captureText = captureText;
    this.countText = countText;
    this.msgText = msgText;
    this.oweText = oweText;
    this.plateText = plateText;
  }

  public static SatlimaBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Throws ClassCastException before any lookup if the root is not a CardView.
    CardView cv_satlima = (CardView) rootView;

    id = R.id.layout_satlima_not_found;
    LinearLayout layout_satlima_not_found = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (layout_satlima_not_found != null) {
      id = R.id.layout_satlima_result;
      LinearLayout layout_satlima_result = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout_satlima_result != null) {
        id = R.id.prog_bar_satlima;
        ProgressBar prog_bar_satlima = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (prog_bar_satlima != null) {
          id = R.id.tv_satlima_capture;
          TextView tv_satlima_capture = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tv_satlima_capture != null) {
            id = R.id.tv_satlima_count;
            TextView tv_satlima_count = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv_satlima_count != null) {
              id = R.id.tv_satlima_msg;
              TextView tv_satlima_msg = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (tv_satlima_msg != null) {
                id = R.id.tv_satlima_owe;
                TextView tv_satlima_owe = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tv_satlima_owe != null) {
                  id = R.id.tv_satlima_plate;
                  TextView tv_satlima_plate = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (tv_satlima_plate != null) {
                    // Reached only when all eight lookups succeeded, so every field is non-null.
                    return new SatlimaBinding(cv_satlima, layout_satlima_not_found,
                        layout_satlima_result, prog_bar_satlima, tv_satlima_capture,
                        tv_satlima_count, tv_satlima_msg, tv_satlima_owe, tv_satlima_plate);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if tv_satlima_count is absent, the not-found, result, progress and capture checks
    // pass, and the count check fails with id still set to R.id.tv_satlima_count. Its resource
    // name ends the message, and msg, owe and plate are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
